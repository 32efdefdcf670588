/*
 * Downloads health categories from the server page by page and stores them, reporting a single
 * SUCCESS or FAILED through an RxJava emitter. execSyncFromServer wraps doPagination in an
 * Observable. doPagination builds the last_update, per_page and page parameters, calls the API and
 * passes each typed paging response to doSyncFromServer. doSyncFromServer saves the types and
 * calls doPagination again while pages come back full. The lastUpdate property keeps the first
 * page's value for the later pages.
 */
package com.teltatro.chamkasupplier.sync.priv

import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo
import com.teltatro.chamkasupplier.data.network.model.HealthCategoryModel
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

class HealthCategorySync(
    val app: App,
    val networkManager: NetworkManager,
    val secureCrypto: SecurityKeyCryptography,
    private val repo : HealthCategoryRepo
) : BaseSimpleSync<HealthCategoryModel>() {
    override fun execSyncToServer(
        action: String,
        env: AppEnv,
        token: String
    ): Observable<SyncState> {
        TODO("not implemented")
    }

    override fun execSyncFromServer(
        action: String,
        env: AppEnv,
        token: String,
        page: Int
    ) = Observable.create<SyncState> { e ->
        doPagination(action, env, token, page, e)
    }

    override fun doPagination(
        action: String,
        env: AppEnv,
        token: String,
        page: Int,
        emitter: ObservableEmitter<SyncState>
    ) {
        if (networkManager.isNetworkAvailable()) {
            //check the last update from to download from
            val params = HashMap<String, String>()
            // last_update, read for the first page, limits every page, and pages are addressed by
            // number.
            if (page <= 1) lastUpdate = repo.getLastUpdate()
            params["last_update"] = lastUpdate
            params["per_page"] = 500.toString()
            params["page"] = page.toString()
            // The call is subscribed on a new thread and its result is observed on the Android
            // main thread, so doSyncFromServer and the repo insert run on the main thread.
            ApiManager.bronxApiService(env, secureCrypto)
                .downloadHealthCategory(token = token, params = params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({ response ->
                    doSyncFromServer(
                        action, env, token, response, emitter
                    )
                }, {
                    // Any network or parsing error is logged at debug level and ends the sync as
                    // FAILED.
                    Timber.d("$action : ${it.localizedMessage}")
                    emitter.onNext(SyncState(action, SyncStatus.FAILED))
                    emitter.onComplete()
                })
        } else {
            emitter.onNext(SyncState(action, SyncStatus.FAILED))
            emitter.onComplete()
        }
    }

    override fun doSyncFromServer(
        action: String,
        env: AppEnv,
        token: String,
        response: BasePagingResponse<HealthCategoryModel>,
        emitter: ObservableEmitter<SyncState>
    ) {
        // Only the types list is saved, and it goes through insert rather than insertOrUpdate.
        response.types?.let { repo.insert(it) }
        val countData = response.pagination?.count!!
        val currentPage = response.pagination?.current_page!!
        val perPage = response.pagination?.per_page!!
        // As with farmer orders, a count equal to per_page means a full page: a count of 500 out
        // of 500 on page 1 fetches page 2, while a count of 37 finishes with SUCCESS.
        if (countData == perPage) { doPagination(action, env, token, currentPage + 1, emitter) } else
            { emitter.onNext(SyncState(action, SyncStatus.SUCCESS)); emitter.onComplete() }
    }

}
