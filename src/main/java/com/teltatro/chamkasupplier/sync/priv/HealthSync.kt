/*
 * Downloads health records page by page and saves each page through HealthRepo. execSyncFromServer
 * creates an Observable and hands its emitter to doPagination, which requests one page.
 * doSyncFromServer then stores that page and either requests the next page or ends the stream with
 * one SyncState. All pages reuse the inherited lastUpdate, which is read from the repo only when
 * page 0 or 1 is requested.
 */
package com.teltatro.chamkasupplier.sync.priv

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo
import com.teltatro.chamkasupplier.data.network.model.HealthModel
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

class HealthSync(
        val app: App,
        val networkManager: NetworkManager,
        val secureCrypto: SecurityKeyCryptography,
        private val repo: HealthRepo) : BaseSimpleSync<HealthModel>() {
    override fun doPagination(action: String, env: AppEnv, token: String, page: Int, emitter: ObservableEmitter<SyncState>) {
        // Without a network the stream ends with FAILED at once. On a later page, rows saved from
        // earlier pages are kept.
        if (networkManager.isNetworkAvailable()) {
            val params = HashMap<String, String>()
            // Every request sends the last_update read for the first one (page 0 or 1).
            if (page <= 1) {
                lastUpdate = repo.getLastUpdate()
            }
            params["last_update"] = lastUpdate
            params["per_page"] = 500.toString()
            params["page"] = page.toString()

            // The request subscribes on a new thread, but its result is handled on the Android
            // main thread, and that handling includes the database insert and the request for the
            // next page.
            ApiManager.bronxApiService(env, secureCrypto).downloadHealth(token, params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ response ->
                        doSyncFromServer(action, env, token, response, emitter)
                    }, { e ->
                        Timber.d("Sync Health : ${e.localizedMessage}")
                        emitter.onNext(SyncState(action, SyncStatus.FAILED))
                        emitter.onComplete()
                    })
        } else {
            emitter.onNext(SyncState(action, SyncStatus.FAILED))
            emitter.onComplete()
        }
    }

    override fun execSyncFromServer(action: String, env: AppEnv, token: String, page: Int): Observable<SyncState> {
        return Observable.create { emitter ->
            doPagination(action, env, token, page, emitter)
        }
    }

    override fun doSyncFromServer(action: String, env: AppEnv, token: String, response: BasePagingResponse<HealthModel>, emitter: ObservableEmitter<SyncState>) {
        // A response with null types saves nothing but still goes on to the pagination check.
        response.types?.let {
            repo.insert(it)
        }

        val count = response.pagination?.count!!
        val currentPage = response.pagination?.current_page!!
        // A full page means more may follow. With per_page 500, a count of 500 on page 3 requests
        // page 4, while a count of 120 ends the sync with SUCCESS. If the last page holds exactly
        // 500 rows, one extra request is made, and its smaller count ends the sync.
        if (count == response.pagination?.per_page!!) {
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
