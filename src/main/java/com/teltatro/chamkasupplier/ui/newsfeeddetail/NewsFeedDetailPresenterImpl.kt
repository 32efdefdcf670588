/*
 * Presenter for the news feed detail screen that sends each request to the health repository when
 * the feed type is HEALTH and to the news repository for every other type. Loaded items go back to
 * the attached view. Item views are also reported to the remote API asynchronously when the
 * network is available and a token is stored.
 */
package com.teltatro.chamkasupplier.ui.newsfeeddetail

import com.teltatro.chamkasupplier.data.database.repo.HealthRepo
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.ui.base.BasePresenterImpl
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class NewsFeedDetailPresenterImpl
constructor(private val newsRepo: NewsRepo, private val healthRepo: HealthRepo) : BasePresenterImpl<NewsFeedDetailView>(), NewsFeedDetailPresenter {

    // Loads on the caller's thread and hands the repo result to onDataResponse; if no view is
    // attached the repo is not queried at all.
    override fun getDataById(itemId: Int, feedType: FeedType) {
        if (feedType === FeedType.HEALTH) {
            view?.run {
                onDataResponse(healthRepo.getById(itemId))
            }
        } else {
            view?.run {
                onDataResponse(newsRepo.getById(itemId))
            }
        }
    }

    // Fire-and-forget: the stored token is decrypted with KeyStoreCryptography and sent with the
    // item id and the feed type's code; with no network or a null token it returns silently, and
    // the response or failure is only logged.
    override fun trackView(feedType: FeedType, id: Int) {
        if (!networkManager.isNetworkAvailable()) return
        val token = appManager.token
        token?.run {
            val apiService = ApiManager.bronxApiService(env, secureCrypto)
            apiService.trackingView(
                    KeyStoreCryptography.decrypt(appContext, token), id, feedType.code).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    Timber.e(response.message())
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Timber.e(t.localizedMessage)
                }
            })
        }
    }

    // Same HEALTH-versus-other split as getDataById, so DOCUMENT and NEWS items both update
    // newsRepo.
    override fun updateState(id: Int, state: Int, feedType: FeedType) {
        if (feedType === FeedType.HEALTH) {
            healthRepo.updateState(id, state)
        } else {
            newsRepo.updateState(id, state)
        }
    }

    // Stores the attachment's file name on the item, choosing the repository the same way as
    // updateState.
    override fun updateAttachmentTitle(id: Int, fileName: String, feedType: FeedType) {
        if (feedType === FeedType.HEALTH) {
            healthRepo.updateAttachmentTitle(id, fileName)
        } else {
            newsRepo.updateAttachmentTitle(id, fileName)
        }
    }
}
