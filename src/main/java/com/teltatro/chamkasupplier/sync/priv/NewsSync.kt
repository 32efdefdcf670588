/*
 * Downloads the news feed page by page and saves each page through NewsRepo. execSyncFromServer
 * creates an Observable and hands its emitter to doPagination, which requests one page.
 * doSyncFromServer then stores that page and either requests the next page or ends the stream with
 * one SyncState. All pages reuse the inherited lastUpdate, which is read from NewsRepo only when
 * page 0 or 1 is requested.
 */
package com.teltatro.chamkasupplier.sync.priv

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.data.network.model.NewsModel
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

class NewsSync(
        val app: App,
        val networkManager: NetworkManager,
        val secureCrypto: SecurityKeyCryptography,
        private val newsRepo: NewsRepo) : BaseSimpleSync<NewsModel>() {
    override fun doPagination(action: String, env: AppEnv, token: String, page: Int, emitter: ObservableEmitter<SyncState>) {
        // With no network the stream ends with FAILED at once. On a later page, news rows from
        // earlier pages stay saved.
        if (networkManager.isNetworkAvailable()) {
            val params = HashMap<String, String>()
            // Every request sends the last_update read for the first one (page 0 or 1).
            if (page <= 1) {
                lastUpdate = newsRepo.getLastUpdate()
            }
            params["last_update"] = lastUpdate
            params["per_page"] = 500.toString()
            params["page"] = page.toString()

            // The request subscribes on a new thread, while the insert and the request for the
            // next page run on the Android main thread.
            ApiManager.bronxApiService(env, secureCrypto).downloadNewsFeed(token, params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ response ->
                        doSyncFromServer(action, env, token, response, emitter)
                    }, { e ->
                        Timber.d("Sync News : ${e.localizedMessage}")
                        emitter.onNext(SyncState(action, SyncStatus.FAILED))
                        emitter.onComplete()
                    })
        } else {
            emitter.onNext(SyncState(action, SyncStatus.FAILED))
            emitter.onComplete()
        }
    }

    override fun execSyncFromServer(action: String, env: AppEnv, token: String, page: Int): Observable<SyncState> {
        // Each subscription starts its own request chain from the given page, and that one emitter
        // is passed through every page.
        return Observable.create { emitter ->
            doPagination(action, env, token, page, emitter)
        }
    }

    override fun doSyncFromServer(action: String, env: AppEnv, token: String, response: BasePagingResponse<NewsModel>, emitter: ObservableEmitter<SyncState>) {
        response.types?.let {
            newsRepo.insert(it)
        }

        val count = response.pagination?.count!!
        val currentPage = response.pagination?.current_page!!
        // A page as large as per_page may have more after it. With 500 per page, a count of 500 on
        // page 2 requests page 3, while a count of 40 emits SUCCESS. A final page of exactly 500
        // leads to one more request, whose smaller count ends the sync.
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
