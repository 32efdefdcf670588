/*
 * Shows a vertical list of feed items for one commodity or category, loaded through the injected
 * presenter, and keeps like state in step with the local repos. After the view stub inflates, the
 * arguments pick the feed type and id, the RecyclerView and swipe refresh are wired, and
 * presenter.getData starts the load. The presenter answers through onDataResponse, which fills the
 * adapter or, when the local result is empty, asks for a sync before showing the empty state. Like
 * taps change the model, its repo and an EmotionModel row, while emotion responses change counts
 * by list position. Tapping an item opens the detail screen with request code 1001, and an OK
 * result reloads that item from its repo and swaps it into the list.
 */
package com.teltatro.chamkasupplier.ui.newsfeed

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.data.network.model.BaseFeedModel
import com.teltatro.chamkasupplier.data.network.model.EmotionModel
import com.teltatro.chamkasupplier.data.network.model.HealthModel
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.ui.adapter.NewFeedByCateRecyclerAdapter
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.ui.base.BaseViewStubFragment
import com.teltatro.chamkasupplier.ui.base.EmotionListener
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailActivity
import com.teltatro.chamkasupplier.util.layout.BronxEmptyLayout
import com.teltatro.chamkasupplier.util.layout.BronxLoadLayout
import com.teltatro.chamkasupplier.util.rxbus.RxBus
import com.teltatro.chamkasupplier.util.sealed.TrxState

import javax.inject.Inject

import timber.log.Timber

class FeedByCategoryFragment: BaseViewStubFragment(), FeedByCategoryView {
    @Inject lateinit var newsRepo: NewsRepo
    @Inject lateinit var healthRepo: HealthRepo
    @Inject lateinit var presenter: FeedByCategoryPresenter
    @Inject lateinit var rxBus: RxBus
    @Inject lateinit var emotionRepo: EmotionRepo
    /**
     * Holds the commodity_id argument for DOCUMENT feeds and the category_id argument for every
     * other type; stays 0 until onCreateViewAfterViewStubInflated reads the arguments.
     */
    private var commodity_id: Int = 0
    /**
     * Replaced from the "type" argument at inflation; the listeners below read this field when
     * they run, not when they are created.
     */
    private var feedType: FeedType = FeedType.DOCUMENT

    private lateinit var contentView: View
    private lateinit var adapter: NewFeedByCateRecyclerAdapter

    override fun getViewStubLayoutResource(): Int {
        return R.layout.fragment_news_feed_by_cate
    }

    /**
     * onAttach is called before initDependencies; the application passed on is null when the
     * fragment has no activity.
     */
    override fun setPresenter() {
        presenter.onAttach(this)
        presenter.initDependencies(this.secureCryptography,
            this.activity?.application,
            this.networkManager,
            this.appManager)
    }

    /**
     * Reloads only when the fragment is already visible and becoming visible to the user, so the
     * first load comes from onCreateViewAfterViewStubInflated rather than from here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (this.isVisible) {
            if (isVisibleToUser) {
                presenter.getData(commodity_id, false, feedType)
            }
        }
    }

    override fun onResumeAfterViewInflated() {

    }

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        contentView = inflatedView
        // When arguments is null the DOCUMENT code is used.
        this.feedType = FeedType.getFeedByType(arguments?.getInt("type") ?: FeedType.DOCUMENT.code)
        // The adapter starts with an empty list and is filled later by onDataResponse.
        adapter = NewFeedByCateRecyclerAdapter(arrayListOf(), contentView.findViewById(R.id.recycler_newsfeed_by_cate), feedType)
        adapter.clickListener = recyclerListener
        adapter.emotionListener = emotionListener
        contentView.findViewById<RecyclerView>(R.id.recycler_newsfeed_by_cate).adapter = adapter
        contentView.findViewById<RecyclerView>(R.id.recycler_newsfeed_by_cate).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The loading view stays up and the empty view hidden until the first response decides
        // between data and the empty message.
        contentView.findViewById<BronxLoadLayout>(R.id.load_layout).visibility = View.VISIBLE
        contentView.findViewById<BronxEmptyLayout>(R.id.empty_layout).visibility = View.GONE
        contentView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        contentView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(swipeRefreshListener)
        contentView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(R.color.colorAccent)
        setEmotionListener(emotionResponseListener())
        // DOCUMENT feeds are keyed by commodity_id, all others by category_id, and both fall back
        // to 0 without arguments.
        commodity_id = if (feedType == FeedType.DOCUMENT) {
            arguments?.getInt("commodity_id") ?: 0
        }
        else {
            arguments?.getInt("category_id") ?: 0
        }
        // fromSync is false here, so an empty local result makes onDataResponse request a sync.
        presenter.getData(commodity_id, false, feedType)

    }

    /**
     * The callback given to syncData only stops the refresh spinner.
     */
    private val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        presenter.syncData(commodity_id, feedType) {
            contentView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        }
    }

    /**
     * DOCUMENT items are cast to NewsModel and every other type to HealthModel; a null id throws
     * through !!. Request code 1001 is the one onActivityResult checks.
     */
    private val recyclerListener = object : RecyclerClickListener {
        override fun <T : Any?> onItemClicked(view: View, position: Int, item: T) {
            if (feedType == FeedType.DOCUMENT) {
                val newsModel = item as NewsModel
                startActivityForResult(Intent().setClass(context!!, NewsFeedDetailActivity::class.java).putExtra("id", newsModel.id!!)
                    .putExtra("feed_type", feedType.code),
                    1001)
            }
            else {
                val healthModel = item as HealthModel
                startActivityForResult(Intent().setClass(context!!, NewsFeedDetailActivity::class.java).putExtra("id", healthModel.id!!)
                    .putExtra("feed_type", feedType.code),
                    1001)
            }
        }
    }

    /**
     * A non-empty result replaces the adapter data and hides both overlays. An empty result not
     * from a sync triggers one sync with an empty callback and leaves the loading view shown; an
     * empty result from a sync hides loading and shows the lbl_no_data message.
     */
    override fun <T : Any?> onDataResponse(lstResult: ArrayList<T>, fromSync: Boolean, commodity: Int, feedType: FeedType) {
        if (lstResult.isNotEmpty()) {
            contentView.findViewById<BronxLoadLayout>(R.id.load_layout).visibility = View.GONE
            contentView.findViewById<BronxEmptyLayout>(R.id.empty_layout).visibility = View.GONE
            adapter.setData(lstResult)
            adapter.notifyDataSetChanged()
        }
        else {
            if (!fromSync) {
                presenter.syncData(commodity, feedType) {

                }
            }
            else {
                contentView.findViewById<BronxLoadLayout>(R.id.load_layout).visibility = View.GONE
                contentView.findViewById<BronxEmptyLayout>(R.id.empty_layout).visibility = View.VISIBLE
                contentView.findViewById<BronxEmptyLayout>(R.id.empty_layout).setEmptyMessage(
                    getString(R.string.lbl_no_data)
                )
            }
        }
    }

    override fun onCompleted() {
    }

    /**
     * Changes run on the UI thread because they mutate the adapter list and notify it. Type 1 sets
     * is_liked to 1 and adds one to total_like; any other type sets 0 and subtracts one, so 4
     * likes with type 1 become 5. DOCUMENT and NEWS rows are NewsModel, others HealthModel. A bad
     * position, wrong cast or null total_like is only logged.
     */
    private fun emotionResponseListener(): EmotionListener {
        return object : EmotionListener {
            override fun onEmotionChanged(pos: Int, type: Int, feedType: FeedType) {
                activity?.runOnUiThread {
                    try {
                        if (feedType == FeedType.DOCUMENT || feedType == FeedType.NEWS) {
                            val feed = adapter.list[pos] as NewsModel
                            if (type == 1) {
                                feed.is_liked = 1
                                feed.total_like = feed.total_like!! + 1
                            }
                            else {
                                feed.is_liked = 0
                                feed.total_like = feed.total_like!! - 1
                            }
                            newsRepo.update(feed)
                            adapter.notifyItemChanged(pos)
                        }
                        else {
                            val feed = adapter.list[pos] as HealthModel
                            if (type == 1) {
                                feed.is_liked = 1
                                feed.total_like = feed.total_like!! + 1
                            }
                            else {
                                feed.is_liked = 0
                                feed.total_like = feed.total_like!! - 1
                            }
                            healthRepo.update(feed)
                            adapter.notifyItemChanged(pos)
                        }
                    } catch (e: Exception) {
                        Timber.e(e.localizedMessage)
                    }
                }
            }
        }
    }

    /**
     * Toggles the like on the tapped item, saving the model to its repo and an EmotionModel to
     * emotionRepo, then redraws that row.
     */
    private val emotionListener = object : RecyclerClickListener {
        override fun <T : Any?> onItemClicked(view: View, position: Int, item: T) {
            // Ignore taps that follow the previous one within 200 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            try {
                val baseFeedModel = item as BaseFeedModel
                // A null total_like counts as 0 and a null is_liked as not liked. Example:
                // is_liked 1 with 3 likes becomes is_liked 0 with 2; is_liked null with null count
                // becomes liked with 1.
                var totalLike = baseFeedModel.total_like ?: 0
                val emotionModel = EmotionModel()
                emotionModel.feed_id = baseFeedModel.id
                emotionModel.feed_type = feedType
                // The emotion is stored with the SYNC_FAILED state; nothing in this method sends
                // it anywhere.
                emotionModel.trxState = TrxState.SYNC_FAILED.code
                if ((baseFeedModel.is_liked ?: 0) > 0) {
                    totalLike -= 1
                    baseFeedModel.is_liked = 0
                    emotionModel.is_liked = 0
                }
                else {
                    totalLike += 1
                    baseFeedModel.is_liked = 1
                    emotionModel.is_liked = 1
                }
                baseFeedModel.total_like = totalLike
                // HEALTH items go to healthRepo and every other type to newsRepo; a model of the
                // wrong class throws and is only logged.
                if (feedType == FeedType.HEALTH) {
                    healthRepo.update(baseFeedModel as HealthModel)
                }
                else {
                    newsRepo.update(baseFeedModel as NewsModel)
                }
                emotionRepo.insertOrUpdate(emotionModel)
                adapter.notifyItemChanged(position)
            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
            }
        }
    }

    /**
     * Pairs each item with its index when its id matches feedId and with -1 otherwise, drops the
     * -1 pairs, then keys the rest by index in list order. keys.last() picks the last match: ids
     * [7, 9, 7] with feedId 7 give keys 0 and 2, so position 2 is replaced. With no match nothing
     * changes.
     */
    private fun doUpdate(feedId: Int, feedType: FeedType) {
        val lstMap = (adapter.list).mapIndexed { index, data ->
            var pos = -1
            if (feedType == FeedType.HEALTH) {
                if ((data as HealthModel).id == feedId) {
                    pos = index
                }
            }
            else {
                if ((data as NewsModel).id == feedId) {
                    pos = index
                }
            }
            pos to data
        }.filter {
            it.first >= 0
        }.associate {
            it.first to it.second
        }

        if (lstMap.isNotEmpty()) {
            try {
                val position = lstMap.keys.last()
                if (feedType == FeedType.HEALTH) {
                    // The repo is read before removeAt, so a null result throws through !! and
                    // leaves the list untouched.
                    val healthModel = healthRepo.getById(feedId)!!
                    adapter.list.removeAt(position)
                    adapter.list.add(position, healthModel)
                }
                else {
                    val newsModel = newsRepo.getById(feedId)!!
                    adapter.list.removeAt(position)
                    adapter.list.add(position, newsModel)
                }
                adapter.notifyItemChanged(position)
            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
            }
        }
    }

    /**
     * Only request code 1001 with RESULT_OK is handled. A missing feed_id becomes 0; a missing or
     * zero feed_type is logged and ignored. The HEALTH code reloads from healthRepo and any other
     * positive code as NEWS from newsRepo, which also covers DOCUMENT items.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                val feedId = data?.getIntExtra("feed_id", 0) ?: 0
                val feedType = data?.getIntExtra("feed_type", 0) ?: 0
                if (feedType > 0) {
                    if (feedType == FeedType.HEALTH.code) {
                        doUpdate(feedId, FeedType.HEALTH)
                    }
                    else {
                        doUpdate(feedId, FeedType.NEWS)
                    }
                }
                else {
                    Timber.e("Unable to find feedType")
                }
            }
        }
    }

}
