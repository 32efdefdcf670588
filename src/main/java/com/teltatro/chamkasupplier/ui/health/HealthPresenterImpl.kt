/*
 * Feeds health categories to the view. getHealthCategory reads the local repo and passes the list
 * straight to the view. syncHealthCategory decrypts the stored token and runs the server sync on a
 * new thread. On success or failure it re-reads the repo on the main thread with fromSync true, so
 * the view always gets a final answer.
 */
package com.teltatro.chamkasupplier.ui.health

import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo
import com.teltatro.chamkasupplier.sync.base.SyncState
import com.teltatro.chamkasupplier.sync.priv.HealthCategorySync
import com.teltatro.chamkasupplier.ui.base.BasePresenterImpl
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class HealthPresenterImpl(
    private val healthCategorySync: HealthCategorySync,
    private val healthCategoryRepo: HealthCategoryRepo
) : BasePresenterImpl<HealthView>(), HealthPresenter {

    /**
     * Nothing is delivered if no view is attached.
     */
    override fun getHealthCategory(fromSync: Boolean) {
        val categories = healthCategoryRepo.getListCategory()
        // categories!! throws if the repo returns null.
        view?.onHealthCategoryResponse(fromSync,categories!!)
    }

    override fun syncHealthCategory() {
        // The app manager's token is decrypted with the app context before the sync call.
        val token = KeyStoreCryptography.decrypt(appContext,appManager.token)
        // Sync work runs on a new thread, while results are observed on the main thread so the
        // view is touched only there. execSyncFromServer's result is forced non-null.
        healthCategorySync.execSyncFromServer("",env,token)!!.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : Consumer<SyncState> {
                // Each emitted SyncState triggers another local read and view rebuild.
                override fun accept(t: SyncState) {
                    getHealthCategory(true)
                }
            }, object : Consumer<Throwable> {
                // A failed sync is logged and still reported with fromSync true, so the view shows
                // local data or the empty state.
                override fun accept(t: Throwable) {
                    Timber.d("Sync failed : ${t.localizedMessage}")
                    getHealthCategory(true)
                }
            })
    }

}
