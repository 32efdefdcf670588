/*
 * Shows a news feed screen with an optional weather header and one tab per commodity category. On
 * creation it parses weather JSON from the launch data, marks loading as in progress and asks the
 * presenter for locally stored commodities. An empty local list triggers a network fetch, and
 * either result builds a ViewPager of FeedByCategoryFragment pages with an "All" page first.
 * onCompleted later hides the loader and clears the busy flag.
 */
package com.teltatro.chamkasupplier.ui.newsfeed

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo
import com.teltatro.chamkasupplier.data.network.model.CommodityModel
import com.teltatro.chamkasupplier.data.network.model.WeatherModel
import com.teltatro.chamkasupplier.ui.adapter.ViewPagerAdapter
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.base.BaseView
import com.teltatro.chamkasupplier.util.extension.getData
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.layout.BronxLoadLayout
import com.teltatro.chamkasupplier.util.sealed.WeatherCondition
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import javax.inject.Inject
import kotlin.math.roundToInt

class NewsFeedActivity : BaseActivity(), NewsFeedView {

    @Inject
    lateinit var presenter: NewsFeedPresenter

    @Inject
    lateinit var commodityRepo: CommodityRepo

    /**
     * Rebuilt from scratch by each commodity response; it stays null until the first response
     * arrives.
     */
    private var adapter: ViewPagerAdapter? = null

    private var isLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.activity_news_feed
    }

    /**
     * Connectivity changes are ignored here, so the commodity list is not reloaded when the
     * network returns.
     */
    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        supportActionBar(
            findViewById<Toolbar>(R.id.sec_toolbar), getString(R.string.action_news_feed)
        )
        val data = getData()

        // The "data" extra holds the weather JSON; an empty value hides the header
        if ((data["data"] as String).isNotEmpty()) {
            findViewById<AppBarLayout>(R.id.app_bar_head).visibility = View.VISIBLE
            // Gson maps the JSON onto WeatherModel, and the result is null-checked before any view
            // is filled.
            val weatherModel = Gson().fromJson(data["data"] as String, WeatherModel::class.java)
            weatherModel?.let {
                findViewById<TextView>(R.id.tv_location).text = it.name
                // The temperature is rounded to the nearest whole degree, so 23.6 shows as 24℃.
                findViewById<TextView>(R.id.tv_degree).text =
                    "${it.main?.temp?.roundToInt()}℃"
                // Only the first weather entry's icon code selects the drawable.
                findViewById<ImageView>(R.id.img_weather).loadDraw(
                    WeatherCondition.getDrawableByCode(
                        it.weather?.get(0)?.icon!!
                    )
                )
            }
        } else {
            findViewById<AppBarLayout>(R.id.app_bar_head).visibility = View.GONE
        }

        // The screen stays marked busy until onCompleted clears the flag after its delayed loader
        // hide.
        inProgress = true
        presenter.getCommodityLocal()
    }

    /**
     * Attaches this activity as the view, then passes the base class's managers, the crypto helper
     * and the injected CommodityRepo, so the presenter can read both local and remote commodities.
     */
    override fun setPresenter() {
        presenter.onAttach(this)
        presenter.initDependencies(
            networkManager,
            appManager,
            application,
            secureCrypto,
            commodityRepo
        )
    }

    /**
     * Receives the result of the local lookup. A non-empty list builds the tabs directly, while an
     * empty one falls back to getCommodity, whose answer arrives in onCommodityResponse.
     */
    override fun onCommodityResponseLocal(lstResult: ArrayList<CommodityModel>) {
        if (lstResult.size > 0) {
            findViewById<BronxLoadLayout>(R.id.bronx_load_layout).visibility = View.GONE

            // The first page is the unfiltered "All" feed, with commodity_id 0 and is_first true;
            // the other pages do not set is_first.
            val feedByCategoryFragment = FeedByCategoryFragment()
            val categoryBundle = Bundle()
            categoryBundle.putInt("commodity_id", 0)
            categoryBundle.putBoolean("is_first", true)

            feedByCategoryFragment.arguments = categoryBundle
            adapter = ViewPagerAdapter(supportFragmentManager)
            adapter!!.addFragment(feedByCategoryFragment, getString(R.string.lbl_all))

            // Adds one page per commodity in list order, so three commodities give four tabs: All,
            // then each commodity name.
            for (result in lstResult) {

                val feedByCategoryFragment = FeedByCategoryFragment()
                val categoryBundle = Bundle()
                categoryBundle.putInt("commodity_id", result.id!!)
                feedByCategoryFragment.arguments = categoryBundle

                adapter!!.addFragment(feedByCategoryFragment, result.name)
            }
            findViewById<TabLayout>(R.id.tab_newsfeed).isTabIndicatorFullWidth = false
            findViewById<ViewPager>(R.id.pager_news_feed).adapter = adapter
            // The limit equals the page count, so every page stays retained and switching tabs
            // does not recreate fragments.
            findViewById<ViewPager>(R.id.pager_news_feed).offscreenPageLimit = adapter!!.count
            // Links the tabs to the pager, and the tab titles come from the names passed to
            // addFragment.
            findViewById<TabLayout>(R.id.tab_newsfeed).setupWithViewPager(findViewById<ViewPager>(R.id.pager_news_feed))

        } else {
            presenter.getCommodity()
        }
    }

    /**
     * Handles the network result, reached only when the local list was empty. It builds the same
     * pages for any list, so an empty response leaves just the All tab.
     */
    override fun onCommodityResponse(lstResult: ArrayList<CommodityModel>) {
        findViewById<BronxLoadLayout>(R.id.bronx_load_layout).visibility = View.GONE

        val feedByCategoryFragment = FeedByCategoryFragment()
        val categoryBundle = Bundle()
        categoryBundle.putInt("commodity_id", 0)
        categoryBundle.putBoolean("is_first", true)

        feedByCategoryFragment.arguments = categoryBundle
        adapter = ViewPagerAdapter(supportFragmentManager)
        adapter!!.addFragment(feedByCategoryFragment, getString(R.string.lbl_all))

        for (result in lstResult) {

            val feedByCategoryFragment = FeedByCategoryFragment()
            val categoryBundle = Bundle()
            categoryBundle.putInt("commodity_id", result.id!!)
            feedByCategoryFragment.arguments = categoryBundle

            adapter!!.addFragment(feedByCategoryFragment, result.name)
        }
        findViewById<TabLayout>(R.id.tab_newsfeed).isTabIndicatorFullWidth = false
        findViewById<ViewPager>(R.id.pager_news_feed).adapter = adapter
        // ViewPager treats a limit below 1 as 1, so here only adjacent pages are kept, unlike the
        // local path.
        findViewById<ViewPager>(R.id.pager_news_feed).offscreenPageLimit = 0
        findViewById<TabLayout>(R.id.tab_newsfeed).setupWithViewPager(findViewById<ViewPager>(R.id.pager_news_feed))
    }

    override fun onCompleted() {

        // The loader is hidden and inProgress cleared 2000 ms after completion rather than
        // immediately.
        Handler().postDelayed(Runnable {
            findViewById<BronxLoadLayout>(R.id.bronx_load_layout).visibility =
                View.GONE
            inProgress = false
        }, 2000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. call skips disposal when no disposable was set.
        dispose?.dispose()
    }

}
