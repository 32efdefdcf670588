/*
 * Shows one news or health post in detail, picked by the "id" and "feed_type" intent extras read
 * in onCreated. onResume asks the presenter for the item, and onDataResponse either fetches it
 * from the server when handed null and then calls itself again with the parsed model, or fills the
 * title, date, HTML description, header image, like button, YouTube thumbnail and attachment
 * controls. The displayed post is shared through appManager.feed, which the download callback
 * updates and onDestroy clears. The like button toggles the like locally and stores an emotion
 * record, while the download button either downloads the attachment to disk or opens it in the PDF
 * viewer, as its tag decides. Back navigation returns the post id, type and notification flag as
 * the result only when something changed.
 */
package com.teltatro.chamkasupplier.ui.newsfeeddetail

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.data.network.model.BaseFeedModel
import com.teltatro.chamkasupplier.data.network.model.EmotionModel
import com.teltatro.chamkasupplier.data.network.model.HealthModel
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.ui.YoutubeVideoPlayer
import com.teltatro.chamkasupplier.ui.PdfViewerActivity
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.base.EmotionListener
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl
import com.teltatro.chamkasupplier.util.extension.toDateString
import com.teltatro.chamkasupplier.util.extension.startActivity
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.YoutubeHelper
import com.teltatro.chamkasupplier.util.sealed.DownloadState
import com.teltatro.chamkasupplier.util.sealed.TrxState
import com.google.gson.JsonObject
import com.stfalcon.frescoimageviewer.ImageViewer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_news_feed_detail.*

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class NewsFeedDetailActivity : BaseActivity(), NewsFeedDetailView, EmotionListener {

    @Inject
    lateinit var emotionRepo: EmotionRepo

    @Inject
    lateinit var newsRepo: NewsRepo

    @Inject
    lateinit var healthRepo: HealthRepo

    @Inject
    lateinit var presenter: NewsFeedDetailPresenter

    /**
     * Set when a like is toggled or a post is fetched from the server; only then does
     * onBackPressed return RESULT_OK with extras.
     */
    private var hasUpdate = false
    private var feed: BaseFeedModel? = null
    private var itemId: Int? = null
    private var feedType: FeedType? = null

    /**
     * Becomes 1 only for a post that arrived as null and was fetched, because the fetch callbacks
     * set it after onDataResponse has reset it to 0.
     */
    private var from_notification = 0

    override fun setPresenter() {
        presenter.onAttach(this)
        // The presenter receives the network manager, app manager, application and crypto helper
        // as one spread vararg array.
        presenter.initDependencies(
            *arrayOf(
                networkManager,
                appManager,
                application,
                secureCrypto
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_news_feed_detail

    override fun onCompleted() {}

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the post is requested again; itemId and feedType
        // must already be set by onCreated, since a null here throws.
        presenter.getDataById(itemId!!, feedType!!)
    }

    override fun onNetworkChanged(isConnected: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onDataResponse(detail: BaseFeedModel?) {
        // A null detail starts a direct server request for the item, choosing the health endpoint
        // for HEALTH and the news endpoint for every other type.
        if (detail == null) {

            if (feedType == FeedType.HEALTH) {
                ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).getHealthDetail(
                    getPrivateToken(),
                    itemId!!
                )
                    .enqueue(object : Callback<JsonObject> {
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            // A network failure closes the screen with no message.
                            finish()
                        }

                        override fun onResponse(
                            call: Call<JsonObject>,
                            response: Response<JsonObject>
                        ) {
                            if (response.code() == 200) {
                                // A missing body or status field counts as false, and a false
                                // status leaves the screen as it is, with no message.
                                val status = response.body()?.get("status")?.asBoolean ?: false

                                if (status) {
                                    try {
                                        // Only the first element of the data array is used; an
                                        // empty array throws, which the catch below only logs.
                                        val healthJsonElement =
                                            response.body()?.get("data")?.asJsonArray?.get(0)
                                        val healthModel = ApiManager.getGson().fromJson(
                                            healthJsonElement,
                                            HealthModel::class.java
                                        )
                                        onDataResponse(healthModel)

                                        // These two are set after the call because onDataResponse
                                        // resets from_notification to 0 when it displays a model.
                                        hasUpdate = true
                                        from_notification = 1
                                    } catch (ex: Exception) {
                                        Timber.e(ex.localizedMessage)
                                    }
                                }
                            } else {
                                // Any code other than 200, errors and redirects included, is
                                // passed to onCallRequestError instead of being parsed.
                                onCallRequestError(response)
                            }
                        }

                    })
            } else {
                ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).getNewsDetail(
                    getPrivateToken(),
                    itemId!!
                )
                    .enqueue(object : Callback<JsonObject> {
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            finish()
                        }

                        override fun onResponse(
                            call: Call<JsonObject>,
                            response: Response<JsonObject>
                        ) {
                            if (response.code() == 200) {
                                val status = response.body()?.get("status")?.asBoolean ?: false

                                if (status) {
                                    try {
                                        val newsJsonElement =
                                            response.body()?.get("data")?.asJsonArray?.get(0)
                                        val newsModel = ApiManager.getGson().fromJson(
                                            newsJsonElement,
                                            NewsModel::class.java
                                        )
                                        // Same flow as the health branch: display the first parsed
                                        // item, then flag the update and the notification origin.
                                        onDataResponse(newsModel)

                                        hasUpdate = true
                                        from_notification = 1
                                    } catch (ex: Exception) {
                                        Timber.e(ex.localizedMessage)
                                    }
                                }
                            } else {
                                onCallRequestError(response)
                            }
                        }

                    })
            }


        } else {

            from_notification = 0

            // Keeping the existing shared object for the same id preserves the atta_state and
            // atta_title the download callback wrote to it, so after a download and a resume the
            // button still reads open; a different id replaces the shared post.
            if (detail.id != appManager.feed?.id) {
                feed = detail
                appManager.feed = feed
            } else {
                feed = appManager.feed
            }

            //downloaded file name defaults to the attachment title, kept on the shared feed
            downloadedFileName = feed?.atta_title ?: ""

            tv_feed_detail_title.text = detail.title
            tv_feed_detail_date.text = detail.post_date?.toDateString()
            // The description is shown as HTML with no base URL; a null description becomes an
            // empty string before getHtmlData.
            tv_feed_detail_desc.loadDataWithBaseURL(
                null,
                getHtmlData(detail.description ?: "")!!,
                "text/html",
                "utf-8",
                "about:blank"
            )
            val picture = detail.picture
            if (picture != null) {

                img_feed_detail_head.loadUrl(
                    context = applicationContext,
                    url = picture,
                    error = R.drawable.ic_placeholder_feed
                )
                img_feed_detail_head.setOnClickListener {
                    // Tapping the header opens a full-screen viewer holding just this one picture.
                    ImageViewer.Builder(this, arrayListOf(picture))
                        .setStartPosition(0)
                        .show()
                }
            } else {
                img_feed_detail_head.loadDraw(R.drawable.ic_placeholder_feed)
            }

            // Elvis binds tighter than the comparison, so this reads (is_liked ?: 0) > 0, and a
            // null is_liked shows the empty heart.
            if (detail.is_liked ?: 0 > 0) {
                btn_emotion.loadDraw(R.drawable.ic_heart_filled)
            } else {
                btn_emotion.loadDraw(R.drawable.ic_heart)
            }

            //check if have a youtube video url
            if (detail.youtube_link != null && detail.youtube_link != "null") {
                nonVideoLayout.visibility = View.VISIBLE
                val ytHelper = YoutubeHelper()
                val thumbnailUrl = ytHelper.getVideoThumbnailFromUrl(detail.youtube_link!!)
                imgThumbnail.loadUrl(
                    context = this,
                    url = thumbnailUrl,
                    error = R.drawable.ic_yt_ph
                )

                nonVideoLayout.setOnClickListener {
                    val mYoutubeId =
                        ytHelper.extractVideoIdFromUrl(detail.youtube_link!!)
                    startActivity(
                        Intent(this, YoutubeVideoPlayer::class.java).apply {
                            putExtra("youtube_id", mYoutubeId)
                        }
                    )
                }
            } else {
                nonVideoLayout.visibility = View.GONE
            }

            // A stored post holds its attachment in attachment2, a post fetched from the server in
            // attachment.
            val attaObj = detail.attachment2 ?: detail.attachment
            if (attaObj != null) {
                // The attachment object supplies the download URL and display name stored in the
                // fields that the download button reads.
                fileUrl = attaObj["path"].asString
                fileName = attaObj["name"].asString
                tv_document.text =
                    getString(R.string.lbl_doc).plus("\u200B").plus(fileName)
                tv_document.visibility = View.VISIBLE
                btn_view_download.visibility = View.VISIBLE
            } else {
                // With no attachment object, the title stored on the shared post is used, and the
                // document row is shown only when atta_state is 0 or higher; a null state counts
                // as -1 and keeps it hidden.
                fileName = feed?.atta_title.orEmpty()
                if ((feed?.atta_state ?: -1) > -1) {
                    tv_document.text =
                        getString(R.string.lbl_doc).plus("\u200B").plus(fileName)
                    tv_document.visibility = View.VISIBLE
                    btn_view_download.visibility = View.VISIBLE
                }
            }

            // The button tag drives the click handler: -1 means download, 1 means open. Any state
            // other than -1, null included, sets it to open.
            if (feed?.atta_state == -1) {
                //not started downloading
                btn_view_download.text = getString(R.string.lbl_download)
                btn_view_download.tag = -1
            } else {
                btn_view_download.text = getString(R.string.lbl_open_doc)
                btn_view_download.tag = 1
            }

            // Records a view of this post; a null id throws here.
            presenter.trackView(feedType!!, detail.id!!)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        supportActionBar(toolbar, getString(R.string.action_news_feed), true)
        // A missing extra gives id 0 and feed type code 0.
        itemId = intent.getIntExtra("id", 0)

        val feedTypeCode = intent.getIntExtra("feed_type", 0)
        feedType = FeedType.getFeedByType(feedTypeCode)

        btn_emotion.setOnClickListener(onClickListener)

        btn_view_download.setOnClickListener {
            // The tag was set as a boxed Int, so comparing it with -1 uses equals and matches.
            if (it.tag == -1) {
                btn_view_download.startAnimation()

                // Downloads using fileName and fileUrl as the last onDataResponse set them.
                downloadDynamicFile(
                    fileName, fileUrl, feedType!!
                ) { success, msg ->
                    if (!success) {
                        onError(msg)
                    }
                    // The label and tag change only after the button's animation reverts, and on
                    // success the shared post is marked downloaded with the saved file name, so
                    // redrawing the same post shows open.
                    btn_view_download.revertAnimation {
                        if (success) {
                            btn_view_download.text = btn_view_download.context.getString(
                                R.string.lbl_open_doc
                            )
                            btn_view_download.tag = 1
                            appManager.feed?.atta_state = 1
                            appManager.feed?.atta_title = downloadedFileName
                        }
                    }
                }
            } else {
                // Opens the file saved under downloadedFileName, with the attachment name as the
                // title.
                startActivity(
                    PdfViewerActivity::class.java,
                    hashMapOf(
                        "file" to downloadedFileName,
                        "title" to fileName
                    ), false
                )
            }
        }
        emoListener = this
    }

    private var fileUrl = ""
    private var fileName = ""
    private var downloadedFileName = ""
    /**
     * Checks the network, requests the file on the IO scheduler, marks the post DOWNLOADING when
     * the request is subscribed, holds the result for 2 seconds and handles it on the main thread.
     * The body is written to disk under "<feed id>_<user id>_<fileName>", so post 12, user 7 and
     * "a.pdf" give "12_7_a.pdf". After a successful write the post is marked DOWNLOADED and given
     * that title, then completion receives true; a write or request error gives false.
     */
    fun downloadDynamicFile(
        fileName: String,
        fileUrl: String,
        feedType: FeedType,
        completion: (Boolean, String) -> Unit
    ) {
        // With no network only an error message is shown, and completion is not called.
        if (!networkManager.isNetworkAvailable()) {
            onError(getString(R.string.error_no_internet))
            return
        }
        ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).downloadFile(fileUrl)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // update state to downloading
                presenter.updateState(
                    feed?.id!!,
                    DownloadState.DOWNLOADING.code,
                    feedType
                )
            }
            .delay(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                Timber.d("Cancel downloading")
            }
            .subscribe({ body: ResponseBody? ->
                downloadedFileName =
                    "${feed?.id!!}_${appManager.userId}_${fileName}"
                if (AppCommon.writeResponseBodyToDisk(this, body!!, downloadedFileName)) {
                    // download success
                    presenter.updateState(
                        feed?.id!!,
                        DownloadState.DOWNLOADED.code,
                        feedType
                    )
                    presenter.updateAttachmentTitle(
                        feed?.id!!,
                        downloadedFileName,
                        feedType
                    )
                    completion(true, getString(R.string.msg_dl_success))
                } else {
                    // download write error
                    completion(false, getString(R.string.msg_dl_failed))
                }
            }, { throwable: Throwable? ->
                completion(false, getString(R.string.msg_dl_failed))
            })
    }

    /**
     * Like downloadDynamicFile, but it records no download state and keeps the whole body in
     * memory as appManager.file instead of writing it to disk.
     */
    private fun getDynamicFile(
        fileName: String,
        fileUrl: String,
        completion: (Boolean, String) -> Unit
    ) {
        if (!networkManager.isNetworkAvailable()) {
            onError(getString(R.string.error_no_internet))
            return
        }
        ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).downloadFile(fileUrl)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
            }
            .delay(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                Timber.d("Cancel downloading")
            }
            .subscribe({ body: ResponseBody? ->
                appManager.file = body!!.bytes()
                completion(true, getString(R.string.msg_dl_success))
            }, { throwable: Throwable? ->
                completion(false, getString(R.string.msg_dl_failed))
            })
    }


    /**
     * Ignores a tap that comes within 200 ms of the previous one, then toggles the like on the
     * shown post: a liked post with 5 likes becomes unliked with 4, and an unliked one with 5
     * becomes liked with 6.
     */
    private val onClickListener = View.OnClickListener {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200) return@OnClickListener
        mLastClickTime = SystemClock.elapsedRealtime()
        val totalLikes = feed?.total_like ?: 0
        if (feed != null) {
            hasUpdate = true
            val emotion = EmotionModel()
            emotion.feed_id = feed!!.id
            emotion.feed_type = feedType
            // Each toggle saves an emotion record with the new like value and the
            // TrxState.SYNC_FAILED code.
            emotion.trxState = TrxState.SYNC_FAILED.code
            val result: Int
            if (feed?.is_liked ?: 0 > 0) {
                feed?.is_liked = 0
                emotion.is_liked = 0
                result = totalLikes - 1
                btn_emotion.loadDraw(R.drawable.ic_heart)
            } else {
                feed?.is_liked = 1
                emotion.is_liked = 1
                result = totalLikes + 1
                btn_emotion.loadDraw(R.drawable.ic_heart_filled)
            }
            feed?.total_like = result
            if (feedType == FeedType.HEALTH) {
                // The cast relies on feedType matching the model class: HEALTH posts are
                // HealthModel, every other type is cast to NewsModel.
                healthRepo.update(feed as HealthModel)
            } else {
                newsRepo.updateLikeUnlike(feed as NewsModel)
            }
            emotionRepo.insertOrUpdate(emotion)
        }
    }

    override fun onEmotionChanged(pos: Int, type: Int, feedType: FeedType) {}

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared post keeps the next detail screen from reusing this one's download
        // state.
        appManager.feed = null
        dispose?.dispose()
    }

    override fun onBackPressed() {
        // With no update the screen just closes, with no result set. Otherwise a null post sends
        // id 0, and a null type sends code 0.
        if (hasUpdate) {
            val data = Intent()
            data.putExtra(
                "feed_id",
                feed?.id ?: 0
            )
            data.putExtra(
                "feed_type",
                feedType?.code ?: 0
            )

            data.putExtra("from_notification", from_notification)
            setResult(RESULT_OK, data)
            finish()
        } else {
            finish()
        }
    }

}
