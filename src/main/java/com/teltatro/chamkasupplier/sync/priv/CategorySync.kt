/*
 * Downloads categories from the server page by page into the local category repository and reports
 * the outcome as SyncState events on an Observable. execSyncFromServer creates the emitter, and
 * the same emitter passes through doPagination, the Retrofit callback and doSyncFromServer.
 * doSyncFromServer calls doPagination again while pages come back full. Each page is inserted
 * before the next one is requested. The lastUpdate value is read once per run and shared by all of
 * its pages.
 */
package com.teltatro.chamkasupplier.sync.priv

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo
import com.teltatro.chamkasupplier.data.network.model.CategoryModel
import com.teltatro.chamkasupplier.sync.base.BaseAppSync
import com.teltatro.chamkasupplier.sync.base.SyncState
import com.teltatro.chamkasupplier.sync.base.SyncStatus
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.JsonObject

/**
 * secureCrypto and env are passed to ApiManager.bronxApiService for every page request, and repo
 * both supplies the last update value and stores each parsed page.
 */
class CategorySync(
    val app: App,
    val networkManager: NetworkManager,
    val secureCrypto: SecurityKeyCryptography,
    private val repo: CategoryRepo
) : BaseAppSync() {

    override fun execSyncToServer(action: String, env: AppEnv, token: String): Observable<SyncState> {
        TODO("not implemented")
    }

    /**
     * Nothing is requested until a subscriber arrives, because Observable.create runs its block
     * per subscription, so every subscriber starts its own chain from the given page.
     */
    override fun execSyncFromServer(action: String, env: AppEnv, token: String, page: Int): Observable<SyncState> {
        return Observable.create {
            doPagination(action, env, token, page, it)
        }
    }

    /**
     * Fetches one page and, through the response handling, chains the next page on the same
     * emitter. With no network, nothing is requested and FAILED is emitted.
     */
    override fun doPagination(action: String, env: AppEnv, token: String, page: Int, emitter: ObservableEmitter<SyncState>) {

        // This check runs on every page, so losing the network mid-run emits FAILED while the
        // pages already inserted stay stored.
        if (!networkManager.isNetworkAvailable()) {
            emitter.onNext(SyncState(action, SyncStatus.FAILED))
            emitter.onComplete()
            return
        }

        val networkParams = HashMap<String, String>()
        // Every request sends the last_update read for the first one (page 1 or lower).
        if (page <= 1)
            lastUpdate = repo.getLastUpdate()
        networkParams["last_update"] = lastUpdate
        // The 500 sent here comes back as per_page and is compared with count to decide whether
        // another page follows.
        networkParams["per_page"] = 500.toString()
        networkParams["page"] = page.toString()

        // enqueue is asynchronous, so this method returns at once and the emitter is finished
        // later from a callback.
        ApiManager.bronxApiService(env, secureCrypto)
                .downloadCategory(token, networkParams)
                .enqueue(object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        doOnFailure(t, action, emitter)
                    }
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        // Every HTTP response reaches doOnSuccess, whatever its status code, with
                        // env and token so a later page can be requested.
                        doOnSuccess(response, action, env, token, emitter)
                    }
                })
    }

    override fun doSyncFromServer(action: String, env: AppEnv, token: String, response: Response<JsonObject>, emitter: ObservableEmitter<SyncState>) {
        // A missing body or data array skips the insert, but pagination is still checked below.
        response.body()?.get("data")?.asJsonArray?.let {
            val categories = ApiManager.getGson().fromJson(it, object : TypeToken<ArrayList<CategoryModel>>() {}.type) as ArrayList<CategoryModel>
            repo.insert(categories)
        }
        // Only a body carrying a pagination object leads to another page or to SUCCESS.
        response.body()?.get("pagination")?.asJsonObject?.let {
            val count = it.get("count").asInt
            val currentPage = it.get("current_page").asInt
            val perPage = it.get("per_page").asInt

            // A full page means there may be more to fetch
            if (count == perPage) {
                // The next page number comes from the server's current_page, not the local page:
                // with count 500, per_page 500 and current_page 3, page 4 is fetched; with count
                // 120, SUCCESS is emitted.
                doPagination(action, env, token, currentPage + 1, emitter)
            } else {
                emitter.onNext(SyncState(action, SyncStatus.SUCCESS))
                emitter.onComplete()
            }
        }
    }
}
