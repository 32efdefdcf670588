/*
 * Fetches current weather and a five-day forecast for the saved location and stores both in local
 * files, reporting the outcome as a SyncState. execSyncFromServer checks the saved coordinates,
 * network access and the "able_pub_sync" flag, then runs both requests in parallel and joins them
 * with zip. syncWeather and syncForecast turn the two replies into models and rewrite their files.
 * A failed check, request or write emits FAILED; otherwise SUCCESS follows once both files are
 * written.
 */
package com.teltatro.chamkasupplier.sync

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.network.model.ForecastXModel
import com.teltatro.chamkasupplier.data.network.model.MainData
import com.teltatro.chamkasupplier.data.network.model.Weather
import com.teltatro.chamkasupplier.data.network.model.WeatherModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse
import com.teltatro.chamkasupplier.sync.base.BaseSimpleSync
import com.teltatro.chamkasupplier.sync.base.SyncState
import com.teltatro.chamkasupplier.sync.base.SyncStatus
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.extension.toDay
import com.teltatro.chamkasupplier.util.extension.toDefaultDate
import com.teltatro.chamkasupplier.util.extension.toTime
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import timber.log.Timber

/**
 * app supplies the context for preferences and file storage, and secureCrypto both decrypts the
 * API key and is handed to the weather API service.
 */
class WeatherSync(
	private var app: App,
	private val networkManager: NetworkManager,
    private var secureCrypto: SecurityKeyCryptography
) : BaseSimpleSync<WeatherModel>() {

	override fun execSyncFromServer(
		action: String,
		env: AppEnv,
		token: String,
		page: Int
	): Observable<SyncState> {
		return Observable.create { emitter ->
            val latLngJson = with(PrefManager) { instance(app).get<String>("lat_lng") }
	  		// A missing "lat_lng" value makes Gson return null, so the sync ends as FAILED without
	  		// any request.
	  		val currentLatLng : LatLng? = Gson().fromJson(latLngJson, LatLng::class.java)
            if (currentLatLng == null) {
                emitter.onNext(SyncState(action, SyncStatus.FAILED))
                emitter.onComplete()
            } else {
                val isAbleToPublicSync = with(PrefManager) {
					instance(app).get<Boolean>("able_pub_sync")
				} ?: false
                if (networkManager.isNetworkAvailable()) {
                    // False, or unset, means the sync may run; PublicSyncStateReceiver writes
                    // false each time its one-minute alarm fires.
                    if (!isAbleToPublicSync) {
                        val lat = currentLatLng.latitude
                        val lng = currentLatLng.longitude
                        // Decrypts a fixed ciphertext with secureCrypto to get the API key passed
                        // to both requests.
                        val key = secureCrypto.decrypt("D4A8D0846FE817688830D4BAABAF5757D348EEEFE1F2A0694161C48D2887696147FD2242B240FE151BFB95F1765BFA9A")
                        ApiManager.openWeatherApiService(secureCrypto).apply {
                            // The order of additions fixes the indexes in the zipped result: 0 is
                            // current weather, 1 is the forecast.
                            val apiCalls = ArrayList<Observable<JsonObject>>()
                            apiCalls.add(
                                getCurrentWeatherByGeoCoordinates(
                                    lat,
                                    lng,
                                    key,
                                    "metric"
                                )
                            )
                            apiCalls.add(
                                getFiveDayForecastByGeoCoordinates(
                                    lat,
                                    lng,
                                    key,
                                    "metric"
                                )
                            )
                            // zip waits for one reply from each call and passes both on as one
                            // array, so if either call fails neither file is written. Requests run
                            // on the io scheduler, while the results, including the file writes,
                            // are handled on the main thread.
                            Observable.zip(apiCalls) {
                                return@zip it
                            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                                Schedulers.io()
                            ).subscribe({
                                // results arrive in the order of apiCalls
                                it.forEachIndexed { index, apiResponse ->
                                    when (index) {
                                        0 -> {
                                            syncWeather(apiResponse as JsonObject)

                                        }
                                        1 -> {
                                            syncForecast(apiResponse as JsonObject)
                                        }
                                    }
                                }
                            }, {
                                // An exception thrown by syncWeather or syncForecast inside the
                                // success callback is also routed here, so a malformed reply ends
                                // as FAILED, possibly after the weather file was already
                                // rewritten.
                                Timber.e(it.localizedMessage)
                                emitter.onNext(SyncState(action, SyncStatus.FAILED))
                                emitter.onComplete()
                            }, {
                                // zip completes only after its single array has been handled, so
                                // SUCCESS means both writes ran.
                                emitter.onNext(SyncState(action, SyncStatus.SUCCESS))
                                emitter.onComplete()
                            })
                        }
                    } else {
                        Timber.e("Weather Sync Please wait 1 minute for next sync...")
                        emitter.onNext(SyncState(action, SyncStatus.FAILED))
                        emitter.onComplete()
                    }
                } else {
                    emitter.onNext(SyncState(action, SyncStatus.FAILED))
                    emitter.onComplete()
                }
            }
		}
	}

	/**
	 * Copies name, main and every entry of the weather array into a new WeatherModel; a missing
	 * field gives a null lookup and the conversion throws.
	 */
	private fun syncWeather(weatherJson: JsonObject) {
		val currentWeather = WeatherModel()
		currentWeather.apply {
			name = weatherJson["name"].asString
			main = Gson().fromJson(weatherJson["main"].asJsonObject, MainData::class.java)
			val json = weatherJson["weather"].asJsonArray
			val weathers: ArrayList<Weather> = ArrayList()
			json.forEach {
				weathers.add(
					Gson().fromJson(
						it.asJsonObject,
						Weather::class.java
					)
				)
			}
			weather = weathers
		}
		// Deleting first leaves no earlier content under "current_weather" before the new JSON is
		// saved.
		AppCommon.deleteFileFromLocal(
			app,
			"resources",
			"current_weather"
		)
		AppCommon.saveToFile(
			app,
			"resources",
			Gson().toJson(currentWeather),
			"current_weather"
		)
	}

	/**
	 * Parses each entry of the "list" array and fills date, day and hour from its dt value; an
	 * entry without dt throws at the first !!.
	 */
	private fun syncForecast(forecastJson: JsonObject) {
		 val forecastLists = ArrayList<ForecastXModel>()
		 forecastJson["list"].asJsonArray.forEach{
			 val forecastModel = Gson().fromJson(it,ForecastXModel::class.java)
			 forecastModel.date = forecastModel.dt!!.toDefaultDate()
			 forecastModel.day = forecastModel.dt!!.toDay()
			 forecastModel.hour = forecastModel.dt!!.toTime().toUpperCase()
			 forecastLists.add(forecastModel)
		 }
		// The file is cleared once, before the loop, not per entry.
		AppCommon.deleteFileFromLocal(
			app,
			"resources",
			"five_day_forecast"
		)
		 // Each entry is saved as its own newline-terminated JSON string; a reply with 40 entries
		 // makes 40 saveToFile calls to the same file name.
		 forecastLists.forEach {
			 AppCommon.saveToFile(
				 app,
				 "resources",
				 Gson().toJson(it)+"\n",
				 "five_day_forecast"
			 )
		 }
	}

	override fun execSyncToServer(
		action: String,
		env: AppEnv,
		token: String
	): Observable<SyncState> {
		TODO("not implemented")
	}

	override fun doSyncFromServer(
		action: String,
		env: AppEnv,
		token: String,
		response: BasePagingResponse<WeatherModel>,
		emitter: ObservableEmitter<SyncState>
	) {
		TODO("Not yet implemented")
	}

	override fun doPagination(
		action: String,
		env: AppEnv,
		token: String,
		page: Int,
		emitter: ObservableEmitter<SyncState>
	) {

	}

}
