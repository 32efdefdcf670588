/*
 * Base presenter that holds a view between onAttach and onDetach, and collaborators passed in by
 * type through initDependencies. initDependencies must run before any helper that reads those
 * lateinit fields. The helpers log in to get a token, load commodities from the network or the
 * local repo, build or merge users from JSON, and log error bodies. Network calls run on the IO
 * scheduler and report back on the Android main thread through completion callbacks.
 */
package com.teltatro.chamkasupplier.ui.base

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo
import com.teltatro.chamkasupplier.data.database.repo.UserRepo
import com.teltatro.chamkasupplier.data.network.model.CommodityModel
import com.teltatro.chamkasupplier.data.network.model.UserModel
import com.teltatro.chamkasupplier.data.network.request.UserLoginRequest
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.AppManager
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import retrofit2.Response

import timber.log.Timber

/**
 * Subclasses bind V to their own BaseView subtype, so calls on view need no cast.
 */
open class BasePresenterImpl<V: BaseView>: BasePresenter<V> {

    lateinit var networkManager: NetworkManager
    lateinit var appContext: App
    lateinit var secureCrypto: SecurityKeyCryptography
    lateinit var userRepo: UserRepo
    lateinit var appManager: AppManager
    lateinit var keyStoreCryptography: KeyStoreCryptography
    lateinit var commodityRepo: CommodityRepo
    /**
     * Non-null only between onAttach and onDetach, so callbacks arriving after detach must
     * null-check it.
     */
    var view: V? = null

    override fun onAttach(baseView: V) {
        this.view = baseView
    }

    override fun onInit() {}

    override fun onDetach() {
        this.view = null
    }

    override fun onTokenExpire() {}

    /**
     * Each bean is matched by runtime type in branch order, and only the first matching branch is
     * assigned. Beans of unlisted types are ignored, and a later bean of the same type replaces an
     * earlier one.
     */
    override fun <T> initDependencies(vararg bean: T) {
        bean.forEach {
            when (it) {
                is NetworkManager -> networkManager = it
                is App -> appContext = it
                is SecurityKeyCryptography -> secureCrypto = it
                is UserRepo -> userRepo = it
                is AppManager -> appManager = it
                is KeyStoreCryptography -> keyStoreCryptography = it
                is CommodityRepo -> commodityRepo = it
            }
        }
    }

    /**
     * Runs on the calling thread: the id from preferences is looked up in userRepo, and completion
     * receives that user or null.
     */
    fun getLoggedInUser(completion: (UserModel?) -> Unit)  {
        val preferences = PrefManager.instance(appContext)
        // A missing user id is read as -1
        val userId: Int? = preferences.getInt("usr_id", -1)

        if (userId != null) {
            val user = userRepo.getById(userId)
            user?.let {
                completion(it)
            } ?: run {
                completion(null)
            }
        } else {
            completion(null)
        }
    }

    fun getTotalItemInCart(completion: (Int) -> Unit) {
        completion(0)
    }

    /**
     * Picks the encrypted credential pair for the environment and decrypts it with secureCrypto
     * before logging in. Completion gets the token only when the response status is true, and gets
     * null on a false status or any error.
     */
    fun generateToken(appEnv: AppEnv, completion: (String?) -> Unit) {

        val request = UserLoginRequest()
        request.username = secureCrypto.decrypt(
            if (appEnv == AppEnv.PROD) "9E317F8C53F7F2CAF8516C8FF41A7DF8" /// PROD ENV
            else "04C15F45CDF8944B23E84621926BAE3A")

        request.password = secureCrypto.decrypt(
            if (appEnv == AppEnv.PROD) "FD79CF99BE891C74F5781709B291E665" /// PROD ENV
            else "3FC77057934B881BBF6F691AAF4E676F")

        ApiManager.bronxApiService(appEnv, secureCrypto)
            .supplierLogin(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it["status"].asBoolean) {
                    val token = it["token"].asString
                    // Non-PROD tokens reach completion but are never stored.
                    if (appEnv == AppEnv.PROD) {
                        PrefManager.set(PrefManager.instance(appContext), "pub_token", token)
                    }
                    completion(token)
                } else {
                    completion(null)
                }
            }, {
                completion(null)
            })
    }

    fun getBaseCommodity(completion: (Boolean, ArrayList<CommodityModel>, String) -> Unit) {

        // With no stored token, completion fires at once with an error and no request is sent.
        val token = appManager.token ?: run {
            completion(false, ArrayList(), "Invalid token")
            return
        }

        // The stored token is kept keystore-encrypted and is decrypted only for this request.
        ApiManager.bronxApiService(this.env, this.secureCrypto)
            .commodity(KeyStoreCryptography.decrypt(appContext, token))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Each "data" element becomes a CommodityModel through the shared Gson, in
                // response order. A throw inside this lambda is routed by RxJava to the error
                // callback.
                val data = it["data"].asJsonArray
                val result: ArrayList<CommodityModel> = ArrayList()
                data.forEach { value ->
                    result.add(
                        ApiManager.getGson().fromJson(value, CommodityModel::class.java))
                }
                completion(true, result, "")
            }, {
                completion(false, ArrayList(), it.localizedMessage)
            })
    }

    /**
     * Synchronous, and the success flag is always true.
     */
    fun getBaseCommodityLocal(completion: (Boolean, ArrayList<CommodityModel>, String) -> Unit) {
        completion(true, commodityRepo.getCommodity(), "")
    }

    /**
     * A given token is keystore-encrypted before it is stored. Otherwise appManager.token is
     * reused as is, already in encrypted form. Optional fields are copied only when not JSON null.
     */
    fun convertJsonToUser(data: JsonObject, token: String? = null): UserModel {
        val model = UserModel()
        model.id = data["id"].asInt
        model.name = data["name"].asString

        token?.let {
            model.accessToken = KeyStoreCryptography.encrypt(appContext, it)
        } ?: run {
            model.accessToken = appManager.token
        }

        val picture = data["picture"]
        val phone = data["phone"]
        val email = data["email"]
        val gender = data["gender"]
        val yob = data["year_of_birth"]

        if (!picture.isJsonNull) {
            model.picture = picture.asString
        }

        if (!yob.isJsonNull) {
            model.birthYear = yob.asString
        }

        if (!phone.isJsonNull) {
            model.phone = phone.asString
        }

        if (!email.isJsonNull) {
            model.email = email.asString
        }

        if (!gender.isJsonNull) {
            model.gender = gender.asString
        }

        // An existing repo user is overwritten field by field and returned, so JSON nulls also
        // clear its stored values. A new id returns the fresh model.
        val existUser: UserModel? = userRepo.getById(model.id!!)
        return existUser?.let {
            it.id = model.id
            it.name = model.name
            it.email = model.email
            it.phone = model.phone
            it.picture = model.picture
            it.accessToken = model.accessToken
            it.birthYear = model.birthYear
            it.gender = model.gender
            it
        } ?: run { model }
    }

    /**
     * Logs the "message" field of a JSON error body, or an empty string if it is absent. A missing
     * or non-JSON body falls into the catch, which logs the exception instead.
     */
    fun onCallRequestError(response: Response<*>) {
        val error = response.errorBody()
        try {
            val json = JSONObject(error!!.string())
            Timber.e(json.optString("message"))
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }

    /**
     * Read from appManager on every access, and throws if appEnv is unset.
     */
    val env: AppEnv
        get() = appManager.appEnv!!
}
