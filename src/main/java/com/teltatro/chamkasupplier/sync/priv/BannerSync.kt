/*
 * Downloads banners page by page into the banner repo and reports the result as one SyncState on
 * an Observable. execSyncFromServer wraps doPagination in an emitter. Each response goes to
 * doSyncFromServer, which stores the page and then either requests the next page on the same
 * emitter or emits SUCCESS and completes. lastUpdate is read from the repo on the first page only.
 * No network or a request error emits FAILED and completes.
 */
package com.teltatro.chamkasupplier.sync.priv

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.BannerRepo
import com.teltatro.chamkasupplier.data.network.model.BannerModel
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

class BannerSync(
    val app: App,
    val networkManager: NetworkManager,
    val secureCrypto: SecurityKeyCryptography,
    private val repo: BannerRepo
) : BaseSimpleSync<BannerModel>() {

    /**
     * Emission starts for each subscriber. Page defaults to 1 from the base declaration, so a
     * fresh call reads lastUpdate again.
     */
    override fun execSyncFromServer(action: String, env: AppEnv, token: String, page: Int): Observable<SyncState> {
        return Observable.create<SyncState> { emitter ->
            doPagination(action, env, token, page, emitter)
        }
    }

    override fun doPagination(action: String, env: AppEnv, token: String, page: Int, emitter: ObservableEmitter<SyncState>) {
        if (networkManager.isNetworkAvailable()) {
            val params = HashMap<String, String>()
            // Every page sends the last_update read for the first page.
            if (page <= 1) lastUpdate = repo.getLastUpdate()
            params["last_update"] = lastUpdate
            params["per_page"] = 500.toString()
            params["page"] = page.toString()

            // The request runs on a new thread and its result is delivered on the main thread, so
            // doSyncFromServer and the repo insert run there.
            ApiManager.bronxApiService(env, secureCrypto)
                    .downloadBanner(token, params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ response -> doSyncFromServer(action, env, token, response, emitter) },
                            { error ->
                                Timber.d("$action : ${error.localizedMessage}")
                                emitter.onNext(SyncState(action, SyncStatus.FAILED))
                                emitter.onComplete()
                            })

        } else {
            // Without network no request is made, and the sync ends at once with FAILED.
            emitter.onNext(SyncState(action, SyncStatus.FAILED))
            emitter.onComplete()
        }
    }

    override fun doSyncFromServer(action: String, env: AppEnv, token: String, response: BasePagingResponse<BannerModel>, emitter: ObservableEmitter<SyncState>) {
        // A null banner list skips the insert, but the pagination fields are still read.
        response.types?.let { repo.insert(it) }

        val count = response.pagination?.count!!
        val currentPage = response.pagination?.current_page!!
        val perPage = response.pagination?.per_page!!
        // A full page means more may follow. With per_page 500, page 1 returning 500 asks for page
        // 2, and page 2 returning 120 emits SUCCESS.
        if (count == perPage) {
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
