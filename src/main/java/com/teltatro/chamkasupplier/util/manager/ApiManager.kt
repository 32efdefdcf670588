/*
 * Builds Retrofit service clients for a weather API and for the app's own backend, each from a
 * base URL that the supplied SecurityKeyCryptography decrypts at call time. Both factories share
 * one private builder, which adds a Gson converter with a custom Date parser, an RxJava2 call
 * adapter and an OkHttp client with 60-second timeouts and a Timber-backed logging interceptor.
 * Each call creates a new Retrofit, OkHttp client and Gson, so nothing is cached between services.
 */
package com.teltatro.chamkasupplier.util.manager

import com.teltatro.chamkasupplier.data.network.BronxApiService
import com.teltatro.chamkasupplier.data.network.OpenWeatherApiService
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object ApiManager {

    @Throws(Exception::class)
    fun openWeatherApiService(secureCrypto: SecurityKeyCryptography): OpenWeatherApiService {

        // Decryption runs on every call, and any exception it throws reaches the caller, as
        // @Throws declares for Java callers.
        val baseUrl = secureCrypto.decrypt("52E2DB4E8E4B40E37A735CA3D08C3B1C91C14C9BEF51A09CDDEDF3E25C07D5D4DE6005C5936E7FEA02FABE7C56F90BC0")

        return getRetrofit(baseUrl).create(OpenWeatherApiService::class.java)
    }
    
    fun bronxApiService(appEnv: AppEnv, secureCrypto: SecurityKeyCryptography): BronxApiService {

        // Used as an expression, this when must cover every AppEnv case, so a new environment will
        // not compile until it gets its own URL here.
        val baseUrl = when(appEnv){
            AppEnv.DEV -> secureCrypto.decrypt("3E5AD5EC04928ABE4DF635DF723AF88EC667BE7C29BF7D4AFD9353676B3B33A51567C98573288217BDAF7A4785BD3BC8FF759CF859353AE7C7AF842662AA1F25")
            AppEnv.PROD -> secureCrypto.decrypt("6C5D8BC12D28161C7672890B73F6A6BC49DB4DF2C10D4EFF2EA2D2448EA22722")
        }

        return getRetrofit(baseUrl).create(BronxApiService::class.java)
    }


    private fun getRetrofit(baseUrl: String): Retrofit {

        // Retrofit rejects a base URL whose path does not end in a slash, so each decrypted value
        // must meet that rule.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(getOkHttpClient())
            // Retrofit's own default on Android (callbacks on the main thread); off Dalvik it
            // would call back on OkHttp's threads.
            .callbackExecutor(android.os.Handler(android.os.Looper.getMainLooper())::post)
            .build()
    }

    fun getGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(java.util.Date::class.java, object : JsonDeserializer<java.util.Date> {
                // A blank string or the literal text null becomes a null Date; any other text must
                // match the pattern in the default time zone, or parse throws a ParseException.
                override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): java.util.Date? {
                    val str = json!!.asString
                    return if (str != null && str.isNotEmpty() && str != "null") {
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str)
                    } else null
                }
            })
            .setLenient()
            .create()
    }

    private fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(getHttpLoggingInterceptor())
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {

        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String?) {
                Timber.d(message.toString())
            }
        }).setLevel(HttpLoggingInterceptor.Level.NONE) //todo !important: change level for dev

    }

}
