/*
 * Downloads products page by page into ProductRepo and reports the outcome as SyncState events.
 * execSyncFromServer wraps doPagination in Observable.create. doPagination builds the query and
 * enqueues the request, handing the response to doOnSuccess or doOnFailure. doSyncFromServer,
 * given a response, inserts that page's data and then either requests the next page or emits
 * SUCCESS and completes. All pages of one run share the lastUpdate value read when page 1 or lower
 * is requested.
 */
package com.teltatro.chamkasupplier.sync.priv

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.ProductRepo
import com.teltatro.chamkasupplier.data.network.model.ProductModel
import com.teltatro.chamkasupplier.sync.base.BaseAppSync
import com.teltatro.chamkasupplier.sync.base.SyncState
import com.teltatro.chamkasupplier.sync.base.SyncStatus
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Product Sync
 */
class ProductSync(val app: App, val networkManager: NetworkManager, val secureCrypto: SecurityKeyCryptography, private val repo: ProductRepo) : BaseAppSync() {
    /**
     * Without network nothing is requested, and FAILED is emitted.
     */
    override fun doPagination(action: String, env: AppEnv, token: String, page: Int, emitter: ObservableEmitter<SyncState>) {
        if (networkManager.isNetworkAvailable()) {
            // All query values are strings: the shared last_update, a fixed page size of 500, and
            // the page number.
            val queries = HashMap<String, String>()
            // Every page is filtered by the last update read for the first page.
            if (page <= 1)
                lastUpdate = repo.getLastUpdate()
            queries["last_update"] = lastUpdate
            queries["per_page"] = "500"
            queries["page"] = page.toString()

            // The request runs asynchronously, and the same emitter is passed on, so every page of
            // one run reports to the same subscriber.
            ApiManager.bronxApiService(env, secureCrypto).downloadProduct(token, queries)
                    .enqueue(object : Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            doOnSuccess(response, action, env, token, emitter)
                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            doOnFailure(t, action, emitter)
                        }
                    })
        } else {
            // Failure is sent as a value followed by completion rather than onError, so a
            // subscriber's error handler does not run here.
            emitter.onNext(SyncState(action, SyncStatus.FAILED))
            emitter.onComplete()
        }
    }

    override fun execSyncFromServer(action: String, env: AppEnv, token: String, page: Int): Observable<SyncState> {
        // Nothing is requested until subscription, and each subscriber triggers its own run
        // starting at the given page.
        return Observable.create { emitter -> doPagination(action, env, token, page, emitter) }
    }

    override fun doSyncFromServer(action: String, env: AppEnv, token: String, response: Response<JsonObject>, emitter: ObservableEmitter<SyncState>) {
        response.body()?.run {
            get("data")?.asJsonArray?.run {
                // The TypeToken carries the generic ArrayList<ProductModel> type that Gson needs.
                // When the data array is absent, the insert is skipped but pagination is still
                // checked.
                val modelArray = ApiManager.getGson().fromJson<ArrayList<ProductModel>>(this, object : TypeToken<ArrayList<ProductModel>>() {}.type)
                repo.insert(modelArray)
            }
        }
        response.body()?.run {
            get("pagination")?.asJsonObject?.run {
                // count is the number of items in this page. With per_page 500, a count of 500
                // leads to a request for currentPage + 1, while a count of 320 emits SUCCESS. A
                // last page of exactly 500 therefore costs one more request, which returns fewer
                // items and ends the run.
                val count = get("count").asInt
                val currentPage = get("current_page").asInt
                val perPage = get("per_page").asInt
                // A full page means more pages may follow
                if (count == perPage)
                    doPagination(action, env, token, currentPage + 1, emitter)
                else {
                    emitter.onNext(SyncState(action, SyncStatus.SUCCESS))
                    emitter.onComplete()
                }
            }
        }
    }

    override fun execSyncToServer(action: String, env: AppEnv, token: String): Observable<SyncState> {
        TODO("not implemented")
    }
}
