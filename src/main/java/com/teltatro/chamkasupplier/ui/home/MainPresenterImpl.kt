/*
 * Drives the home screen by reading news pages from the local NewsRepo and passing them to the
 * view. syncNews runs a server sync off the main thread, and both its success and its error path
 * reload page 1 for the view. The cart total and token generation go through callback-taking
 * variants inherited from the base presenter.
 */
package com.teltatro.chamkasupplier.ui.home

import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.sync.priv.NewsSync
import com.teltatro.chamkasupplier.ui.base.BasePresenterImpl
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MainPresenterImpl(private val newsRepo: NewsRepo,
                        private val newsSync: NewsSync) : BasePresenterImpl<MainView>(), MainPresenter {
    /**
     * The read is synchronous. If no view is attached, the result is dropped.
     */
    override fun getNews(page: Int, fromSync: Boolean) {
        val dbResponse = newsRepo.getMainNews(page)
        view?.onNewsFeedResponse(dbResponse, fromSync)
    }

    override fun updateNews(item: NewsModel) {
        newsRepo.update(item)
    }

    override fun syncNews() {
        val lastSyncSerialNumber = ""
        // The stored token is decrypted on each sync and sent as the JWT.
        val jwt = KeyStoreCryptography.decrypt(appContext, appManager.token)

        // The sync subscribes on a new thread and is observed on the main thread, so getNews and
        // the view callback run on the UI thread.
        newsSync.execSyncFromServer(lastSyncSerialNumber, env, jwt)!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe({
                getNews(1, true)
            }, {
                Timber.d("Sync failed : ${it.localizedMessage}")
                // After a failed sync the local copy is still shown, so the view gets a list with
                // fromSync true here as well.
                getNews(1, true)
            })
    }

    override fun generateToken() {
        super.generateToken(env) {

        }
    }

    override fun getTotalItemInCart() {
        // This call passes a trailing lambda, so it resolves to the inherited overload and does
        // not recurse. The count reaches the view through the callback.
        getTotalItemInCart() {
            view?.onGetTotalItem(it)
        }
    }
}
