/*
 * Backs a screen that shows either news or health entries. FeedType picks the repository and sync
 * class, and commodity narrows the local query. syncData runs the chosen sync off the main thread,
 * reloads from the local store, and then reports through the completion callback. updateData
 * writes an edited item back to the matching repository.
 */
package com.teltatro.chamkasupplier.ui.newsfeed

import com.teltatro.chamkasupplier.data.database.repo.HealthRepo
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.data.network.model.HealthModel
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.sync.priv.HealthSync
import com.teltatro.chamkasupplier.sync.priv.NewsSync
import com.teltatro.chamkasupplier.ui.base.BasePresenterImpl
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class FeedByCategoryPresenterImpl(
    val newsRepo: NewsRepo,
    val newsSync: NewsSync,
    val healthRepo: HealthRepo,
    val healthSync: HealthSync
) :
    BasePresenterImpl<FeedByCategoryView>(), FeedByCategoryPresenter {


    override fun getData(commodity: Int, fromSync: Boolean, feedType: FeedType) {

        // A commodity of 0 or below becomes null for the query (for example, 0 gives
        // getNews(null)). The view still receives the raw value.
        val mCommodity = if (commodity > 0) commodity else null

        // Only DOCUMENT reads news; every other FeedType reads health.
        if (feedType == FeedType.DOCUMENT) {
            view?.onDataResponse(newsRepo.getNews(mCommodity), fromSync, commodity, feedType)
        } else {
            view?.onDataResponse(healthRepo.getHealth(mCommodity)!!, fromSync, commodity, feedType)
        }


    }

    override fun syncData(commodity: Int, feedType: FeedType, completion: (Boolean) -> Unit) {
        val lastSyncSerialNumber = ""
        val jwt = KeyStoreCryptography.decrypt(appContext, appManager.token)
        if (feedType == FeedType.DOCUMENT) {
            newsSync.execSyncFromServer(lastSyncSerialNumber, env, jwt)!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    getData(commodity, true, feedType)
                    completion(true)
                }, {
                    Timber.d("Sync failed : ${it.localizedMessage}")
                    getData(commodity, true, feedType)
                    completion(false)
                })
        } else {
            // Same flow as the news branch, but using the health sync.
            healthSync.execSyncFromServer(lastSyncSerialNumber, env, jwt)!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe({
                    getData(commodity, true, feedType)
                    completion(true)
                }, {
                    Timber.d("Sync failed : ${it.localizedMessage}")
                    getData(commodity, true, feedType)
                    completion(false)
                })
        }
    }

    override fun <T> updateData(item: T, feedType: FeedType) {
        // Only HEALTH writes to the health repository, and all other types write to news. The item
        // must be of the matching model class, or the runtime cast throws ClassCastException.
        if (feedType == FeedType.HEALTH) {
            healthRepo.update(item as HealthModel)
        } else {
            newsRepo.update(item as NewsModel)
        }
    }

}
