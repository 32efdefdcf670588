/*
 * Downloads farmer orders from the server page by page and saves each one locally, reporting the
 * result as a single SUCCESS or FAILED state through an RxJava emitter. execSyncFromServer wraps
 * doPagination in an Observable. doPagination checks the network, builds the last_update, per_page
 * and page parameters, and enqueues a Retrofit call. A successful reply goes to doSyncFromServer,
 * which stores the orders and calls doPagination again for the next page while pages come back
 * full. The lastUpdate property is set on the first page and carries that value to every later
 * page request.
 */
package com.teltatro.chamkasupplier.sync.priv

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo
import com.teltatro.chamkasupplier.data.network.model.FarmerOrderModel
import com.teltatro.chamkasupplier.sync.base.BaseAppSync
import com.teltatro.chamkasupplier.sync.base.SyncState
import com.teltatro.chamkasupplier.sync.base.SyncStatus
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Combines a network check, an API service built with secureCrypto, and a repo that both supplies
 * last_update and stores the downloaded orders.
 */
class FarmerOrderSync(
    private val app: App,
    private val networkManager: NetworkManager,
    private val secureCrypto: SecurityKeyCryptography,
    private val repo: FarmerOrderRepo
) : BaseAppSync() {

    /**
     * The emitter created here is passed through every page request and response, so one
     * Observable ends with a single SUCCESS or FAILED after the last page.
     */
    override fun execSyncFromServer(
        action: String,
        env: AppEnv,
        token: String,
        page: Int
    ) = Observable.create<SyncState> { e ->
        doPagination(action, env, token, page, e)
    }

    override fun doSyncFromServer(
        action: String,
        env: AppEnv,
        token: String,
        response: Response<JsonObject>,
        emitter: ObservableEmitter<SyncState>
    ) {
        try {
            // Each element of data is stored before pagination is read, so an exception part way
            // through leaves the earlier items saved and reports FAILED.
            response.body()?.get("data")?.asJsonArray?.forEach { jsonE ->
                val map = AppCommon.toMap(jsonE.asJsonObject) as HashMap<String, Any>
                // a null product list is replaced by an empty array before parsing
                @Suppress("IMPLICIT_CAST_TO_ANY")
                try {
                    // If products holds an array instead, the cast to JsonNull throws and the
                    // catch below only logs it, so the array passes through unchanged.
                    if ((map["products"] as JsonNull).isJsonNull) {
                        map["products"] = JsonArray()
                    }
                } catch (e : Exception){
                    Timber.e(e.localizedMessage)
                }
                // The map is turned back into JSON and parsed with Gson so that the model is built
                // from the patched products field.
                val item = ApiManager.getGson()
                    .fromJson(ApiManager.getGson().toJson(map), FarmerOrderModel::class.java)
                repo.insertOrUpdate(item)
            }

            response.body()?.get("pagination")?.asJsonObject?.let { json ->
                val count = json.get("count").asInt
                val currentPage = json.get("current_page").asInt
                val perPage = json.get("per_page").asInt

                // A full page means more rows may follow: with per_page 500, count 500 on page 2
                // requests page 3, while count 120 ends the sync with SUCCESS.
                if (count == perPage) {
                    doPagination(action, env, token, currentPage + 1, emitter)
                } else {
                    emitter.onNext(SyncState(action, SyncStatus.SUCCESS))
                    emitter.onComplete()
                }
            }

        } catch (e: java.lang.Exception) {
            emitter.onNext(SyncState(action, SyncStatus.FAILED))
            emitter.onComplete()
        }
    }

    override fun execSyncToServer(
        action: String,
        env: AppEnv,
        token: String
    ): Observable<SyncState> {
        TODO("Not yet implemented")
    }


    override fun doPagination(
        action: String,
        env: AppEnv,
        token: String,
        page: Int,
        emitter: ObservableEmitter<SyncState>
    ) {
        // Without a network, no request is made and FAILED is emitted.
        if (networkManager.isNetworkAvailable()) {
            //check the last update from to download from
            val params = HashMap<String, String>()
            // Every page sends the last_update read for the first page.
            if (page <= 1) lastUpdate = repo.getLastUpdate()
            params["last_update"] = lastUpdate
            params["per_page"] = 500.toString()
            params["page"] = page.toString()
            // The request runs asynchronously, and each outcome below either hands the response to
            // doSyncFromServer or ends the emitter with FAILED.
            val request =
                ApiManager.bronxApiService(env, secureCrypto)
                    .downloadFarmerOrder(token = token, params = params)
            request.enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    emitter.onNext(SyncState(action, SyncStatus.FAILED))
                    emitter.onComplete()
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.code() == 200) {

                        // A 200 reply counts as success only when the body has a status field that
                        // is true; a missing body or a missing status counts as false.
                        val isSuc = if (response.body() != null &&
                            response.body()?.get("status") != null
                        ) {
                            response.body()?.get("status")?.asBoolean
                        } else {
                            false
                        }

                        if (isSuc!!) {
                            //parse the response and insert into database
                            doSyncFromServer(
                                action, env, token, response, emitter
                            )
                        } else {
                            // The server's message, if any, is only logged, and subscribers see
                            // just FAILED.
                            val msg = if (response.body() != null &&
                                response.body()?.get("message") != null
                            ) {
                                response.body()?.get("message")?.asString
                            } else {
                                null
                            }
                            Timber.e(msg)
                            emitter.onNext(SyncState(action, SyncStatus.FAILED))
                            emitter.onComplete()
                        }
                    } else {
                        // For other response codes the error body is read as JSON for its message;
                        // a missing or unparsable body is caught and logged instead.
                        try {
                            val error = response.errorBody()!!.string()
                            val message = JSONObject(error).optString("message")
                            Timber.e(message)
                        } catch (e: Exception) {
                            Timber.e(e.localizedMessage)
                        }
                        emitter.onNext(SyncState(action, SyncStatus.FAILED))
                        emitter.onComplete()
                    }
                }
            })
        } else {
            emitter.onNext(SyncState(action, SyncStatus.FAILED))
            emitter.onComplete()
        }
    }

}
