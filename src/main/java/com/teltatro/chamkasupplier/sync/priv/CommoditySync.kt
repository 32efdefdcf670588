/*
 * Downloads commodities page by page into CommodityRepo and reports the result as SyncState events
 * on an Observable. The Retrofit call returns an Rx stream here, so each page is requested on a
 * new thread and handled on the Android main thread. doPagination and doSyncFromServer call each
 * other on a single emitter until a page comes back short. The lastUpdate filter is read on the
 * first page and reused for every later page.
 */
package com.teltatro.chamkasupplier.sync.priv

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo
import com.teltatro.chamkasupplier.data.network.model.CommodityModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse
import com.teltatro.chamkasupplier.sync.base.BaseSimpleSync
import com.teltatro.chamkasupplier.sync.base.SyncState
import com.teltatro.chamkasupplier.sync.base.SyncStatus
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CommoditySync(val app: App,
                    val networkManager: NetworkManager,
                    val secureCrypto: SecurityKeyCryptography,
                    private val commodityRepo: CommodityRepo) :
        BaseSimpleSync<CommodityModel>() {

    /**
     * When offline, FAILED is emitted without a request. Otherwise one page is fetched and passed
     * to doSyncFromServer.
     */
    override fun doPagination(action: String, env: AppEnv, token: String, page: Int, emitter: ObservableEmitter<SyncState>) {
        if (!networkManager.isNetworkAvailable()) {
            emitter.onNext(SyncState(action, SyncStatus.FAILED))
            emitter.onComplete()
            return
        }

        val networkParams = hashMapOf<String, String>()
        // lastUpdate is read from the repo only for the first page, so every page of one run sends
        // the same filter value.
        if (page <= 1)
            lastUpdate = commodityRepo.getLastUpdate()
        networkParams["last_update"] = lastUpdate
        networkParams["per_page"] = 500.toString()
        networkParams["page"] = page.toString()

        // subscribeOn puts the request on a new thread, and observeOn moves the result to the main
        // thread, where doSyncFromServer inserts rows and starts the next page.
        ApiManager.bronxApiService(env, secureCrypto)
                .downloadCommodity(token, networkParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    doSyncFromServer(action, env, token, it, emitter)
                }, {
                    // Errors are logged with the action name and end the run with FAILED, while
                    // pages inserted earlier are kept.
                    Timber.d("$action : ${it.localizedMessage}")
                    emitter.onNext(SyncState(action, SyncStatus.FAILED))
                    emitter.onComplete()
                })
    }

    override fun execSyncFromServer(action: String, env: AppEnv, token: String, page: Int): Observable<SyncState> {
        return Observable.create {
            doPagination(action, env, token, page, it)
        }
    }

    override fun doSyncFromServer(action: String, env: AppEnv, token: String, response: BasePagingResponse<CommodityModel>, emitter: ObservableEmitter<SyncState>) {
        // types holds the commodities of this page, and they are inserted only when present.
        response.types?.let { commodityRepo.insert(it) }

        // A missing pagination field throws here inside the success consumer. RxJava routes that
        // exception to the error branch above, so the run ends with FAILED.
        val count = response.pagination?.count!!
        val currentPage = response.pagination?.current_page!!
        val perPage = response.pagination?.per_page!!

        // A full page means there may be more to fetch
        if (count == perPage) {
            // With count 500, per_page 500 and current_page 2, page 3 is requested. With count 40,
            // the run completes with SUCCESS.
            doPagination(action, env, token, currentPage + 1, emitter)
        } else {
            emitter.onNext(SyncState(action, SyncStatus.SUCCESS))
            emitter.onComplete()
        }
    }

    override fun execSyncToServer(action: String, env: AppEnv, token: String): Observable<SyncState> {
        TODO("not implemented")
    }
}
