/*
 * Drives the home screen. It uses one RecyclerView whose fixed rows (weather, main menu, banner
 * pager, news header, news) are kept in listItem and filled as data arrives, followed by a paged
 * news feed. On creation it starts the private sync service and builds the rows and adapter. It
 * then loads banners and the first news page from local repos, falling back to one server sync
 * when a repo is empty, and shows location-driven weather from cached files. Later news pages,
 * swipe refresh and sync results come back through the presenter into onNewsFeedResponse, which
 * shares page, isLoading, isLastPage and lstNews with the scroll listener. The drawer, language
 * dialog, like toggling and pending farmer-order count each refresh their row by finding it with
 * getIndex.
 */
package com.teltatro.chamkasupplier.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.Group
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.teltatro.chamkasupplier.BuildConfig
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.application.PurchaseListener
import com.teltatro.chamkasupplier.data.database.repo.BannerRepo
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo
import com.teltatro.chamkasupplier.data.network.model.BaseFeedModel
import com.teltatro.chamkasupplier.data.network.model.EmotionModel
import com.teltatro.chamkasupplier.data.network.model.ForecastXModel
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.data.network.model.UserModel
import com.teltatro.chamkasupplier.data.network.model.WeatherModel
import com.teltatro.chamkasupplier.service.syncservice.app.WeatherUtil
import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateService
import com.teltatro.chamkasupplier.sync.WeatherSync
import com.teltatro.chamkasupplier.sync.priv.BannerSync
import com.teltatro.chamkasupplier.sync.priv.NewsSync
import com.teltatro.chamkasupplier.sync.priv.PrivateSync
import com.teltatro.chamkasupplier.ui.ProfileActivity
import com.teltatro.chamkasupplier.ui.SignInActivity
import com.teltatro.chamkasupplier.ui.TermConditionActivity
import com.teltatro.chamkasupplier.ui.WeatherActivity
import com.teltatro.chamkasupplier.ui.adapter.MainRecyclerAdapter
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.ui.base.BaseLocationActivity
import com.teltatro.chamkasupplier.ui.base.EmotionListener
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.ui.famer_order.FarmerOrderActivity
import com.teltatro.chamkasupplier.ui.health.HealthActivity
import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedActivity
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailActivity
import com.teltatro.chamkasupplier.ui.sale.ProductActivity
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.dialog.PhoneService
import com.teltatro.chamkasupplier.util.dialog.PhoneServiceDialog
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl
import com.teltatro.chamkasupplier.util.extension.startActivity
import com.teltatro.chamkasupplier.util.lingver.Lingver
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.ServiceManager
import com.teltatro.chamkasupplier.util.rxbus.AppUpdateEvent
import com.teltatro.chamkasupplier.util.sealed.MainScreen
import com.teltatro.chamkasupplier.util.sealed.TrxState
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.support.MainItem
import com.teltatro.chamkasupplier.util.support.MenuItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Serves as MainView for MainPresenter and as the drawer's item listener. It is also registered as
 * the EmotionListener through emoListener in onCreated.
 */
class MainActivity : BaseLocationActivity(), MainView, NavigationView.OnNavigationItemSelectedListener, EmotionListener {
    override fun getLayoutId(): Int = R.layout.activity_main

    @Inject
    lateinit var presenter: MainPresenter

    lateinit var mainAdapter: MainRecyclerAdapter
    private lateinit var headerView: View

    @Inject
    lateinit var newsRepo: NewsRepo

    @Inject
    lateinit var newsSync: NewsSync

    @Inject
    lateinit var bannerSync: BannerSync

    @Inject
    lateinit var privateSync: PrivateSync

    @Inject
    lateinit var emotionRepo: EmotionRepo

    @Inject
    lateinit var bannerRepo: BannerRepo

    @Inject
    lateinit var weatherSync : WeatherSync

    /**
     * Backing list for the fixed rows: each entry's type is a MainScreen value and its data is
     * filled later through updateByIndex. Rows are found by type with getIndex rather than by
     * fixed position, because getLocation can remove the weather row and shift every later
     * position.
     */
    val listItem = ArrayList<MainItem<Any>>()
    /**
     * News accumulated across pages; getNews and onNewsFeedResponse append to it and hand it to
     * the adapter with setData.
     */
    private var lstNews = ArrayList<NewsModel>()
    @Inject
    lateinit var farmerOrderRepo: FarmerOrderRepo
    private var dialog: PhoneServiceDialog? = null
    /**
     * Current news page, starting at 1; the scroll listener increments it and swipe refresh resets
     * it to 1.
     */
    private var page = 1
    /**
     * Set once a later page comes back empty, which stops the scroll listener from requesting more
     * pages.
     */
    private var isLastPage: Boolean = false
    /**
     * True while a page request is in flight, so scroll events cannot trigger a second load of the
     * same page.
     */
    private var isLoading: Boolean = false
    private lateinit var layoutManager: LinearLayoutManager
    private var userModel: UserModel? = null

    /**
     * Latest current-weather model read from the cached file; the menu also passes it as JSON to
     * the news feed screen.
     */
    var weather : WeatherModel?  = null

    /**
     * Attaches the view first, then hands the presenter its dependencies as a vararg array in the
     * order application, user repo, network manager, app manager, crypto.
     */
    override fun setPresenter() {
        presenter.onAttach(this)
        presenter.initDependencies(
            *arrayOf(
                application,
                userRepo, networkManager, appManager, secureCrypto
            )
        )
    }

    override fun onNetworkChanged(isConnected: Boolean) {

    }

    /**
     * Refreshes the pending farmer-order count each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        syncFarmerOrder()
    }

    /**
     * Reads both cached weather files; any exception thrown while starting the reads is logged
     * instead of crashing the caller.
     */
    fun refreshWeatherLayout() {
        try {
            getCurrentWeather()
            getRainingStatus()
        }catch (e : Exception){
            Timber.e(e.localizedMessage)
        }
    }

    /**
     * Keeps only the first entry of the cached current weather and stores it in the WEATHER row.
     * The adapter notification is posted to the RecyclerView so it runs after any layout pass
     * already in progress.
     */
    private fun getCurrentWeather() {
        AppCommon.readFromFile(
            this,
            "resources",
            "current_weather",
            WeatherModel::class.java
        ) {
            runOnUiThread {
                if (it.isNotEmpty()) {
                    weather = it[0]
                    val index = getIndex(MainScreen.WEATHER)
                    updateByIndex(index,weather!!)
                    recycler_main.post {
                        mainAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Reads the cached five-day forecast and lets WeatherUtil.predictRaining derive a rain
     * forecast. A non-empty result is attached to the weather object stored by getCurrentWeather
     * and pushed into the WEATHER row.
     */
    private fun getRainingStatus() {
        AppCommon.readFromFile(this, "resources", "five_day_forecast", ForecastXModel::class.java) {
            runOnUiThread {
                if (it.isNotEmpty()) {
                    WeatherUtil.predictRaining(this, it) {
                        if (it.isNotEmpty()) {
                            weather?.rainForeCast = it
                            val index = getIndex(MainScreen.WEATHER)
                            updateByIndex(index,weather!!)
                            recycler_main.post {
                                mainAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters here: listItem must hold its five rows before the adapter is built and before
     * getBanner, getNews and getLocation look rows up with getIndex.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        supportActionBar(prim_toolbar)
        CheckUpdate().execute()
        val intentSync = Intent(this, PrivateSyncStateService::class.java)
        try {
            // Starts the sync service only when it is not already running; an
            // IllegalStateException from startService is logged rather than rethrown.
            if (!ServiceManager.isServiceRunning(this, PrivateSyncStateService::class.java)) {
                startService(intentSync)
            }
        } catch (e: IllegalStateException) {
            Timber.e(e.localizedMessage)
        }
        // Starts a private data sync for the current environment on every creation of this screen.
        privateSync.syncFromServer(appManager.appEnv!!)
        emoListener = this

        setupDrawerLayout()

        // Rows are added in display order, so positions 0 to 4 are weather, menu, banner pager,
        // news header and news.
        listItem.add(MainItem<Any>().apply { this.type = MainScreen.WEATHER })
        listItem.add(MainItem<Any>().apply { this.type = MainScreen.MAIN_MENU })
        listItem.add(MainItem<Any>().apply { this.type = MainScreen.PAGING_CATEGORY })
        listItem.add(MainItem<Any>().apply { this.type = MainScreen.NEWS_HEADER })
        listItem.add(MainItem<Any>().apply { this.type = MainScreen.NEWS })

        mainAdapter = MainRecyclerAdapter(listItem, recycler_main)
        mainAdapter.menuClickListener = menuClickListener
        mainAdapter.weatherClickListener = weatherClickListener

        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        recycler_main.setLayoutManager(layoutManager)

        recycler_main.setAdapter(mainAdapter)

        // Placeholder layouts picked by position while content loads. Positions 0 to 3 match the
        // first four rows, and every later position reuses the weather placeholder.
        recycler_main.setItemViewType { _, position ->

            when(position){
                0->R.layout.shimmer_layout_main_weather
                1->R.layout.shimmer_layout_main_menu
                2->R.layout.shimmer_layout_main_banner
                3->R.layout.news_feed_head_layout
                else -> R.layout.shimmer_layout_main_weather
            }

        }

        nav_view.setNavigationItemSelectedListener(this)

        headerView = nav_view.getHeaderView(0)
        headerView.setOnClickListener(onClickListener)

        tv_version.text = getString(R.string.lbl_version) + BuildConfig.VERSION_NAME

        // Marks the first page as loading, so the scroll listener cannot request page 2 before
        // page 1 has arrived.
        isLoading = true

        refresh_home.setOnRefreshListener(refreshListener)
        refresh_home.setColorSchemeResources(R.color.colorAccent)

        // Listens for app update events on the main thread. The first event shows the update
        // dialog and then disposes this subscription, so the dialog appears at most once.
        dispose = rxBus.listen(AppUpdateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                if (it is AppUpdateEvent){
                    showDialogUpdate(getString(R.string.msg_title_new_version),
                        getString(R.string.msg_update_version)).show(false)
                    dispose?.dispose()
                }
            })

        // Banner, news and location loading share one try block. An exception in getBanner
        // therefore skips the other two and is only logged.
        try {
            getBanner(false)
            getNews(page, false)
            getLocation()
        }catch (e : Exception){
            Timber.e(e.localizedMessage)
        }

        // Each purchase callback raises the stored sale total by one (4 becomes 5) and redraws the
        // MAIN_MENU row with the new count. The work runs on the UI thread because it touches the
        // adapter.
        App.instance.setListener(object : PurchaseListener{
            override fun onLoad() {
                runOnUiThread {
                    val count = dataManager.getTotalSaleTrans().plus(1)
                    dataManager.setTransSaleTotal(count)
                    mainAdapter.setFarmerCount(count)
                    val index = getIndex(MainScreen.MAIN_MENU)
                    mainAdapter.notifyItemChanged(index)
                }
            }
        })

    }

    /**
     * When the device location is known, it is saved as LatLng JSON and the weather is refreshed
     * from cache. When online, the weather is refreshed again after a weather sync. With no
     * location now and none stored, the WEATHER row is dropped. Separately from that callback, an
     * already stored location refreshes the weather from cache at once.
     */
    private fun getLocation() {
        appLocationManager?.getDeviceLocation {
            val index = getIndex(MainScreen.WEATHER)
            if (it != null ) {
                dataManager.setLocation(Gson().toJson(LatLng(it.latitude, it.longitude)))
                if (networkManager.isNetworkAvailable()){
                    // Completion of the weather sync re-reads the cached files so the row picks up
                    // the synced data. The refresh right after this block shows the existing cache
                    // meanwhile.
                    weatherSync.execSyncFromServer("",appManager.appEnv!!,getPrivateToken())!!
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe {
                            refreshWeatherLayout()
                        }
                }
                refreshWeatherLayout()
            }else{
                // The index check avoids removing a row that is already gone. notifyDataSetChanged
                // is used because every later position shifts down by one.
                if (index != -1 && dataManager.getLocation() == null) {
                    recycler_main.post {
                        listItem.removeAt(index)
                        mainAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        if (dataManager.getLocation() != null) {
            refreshWeatherLayout()
        }
    }

    override fun onLocationUpdate() {
        Timber.e("onLocationUpdate")
    }

    /**
     * Reads banners from the local repo. On an empty result it starts one server sync and calls
     * itself with isSynced true on both success and failure, so a second empty read returns
     * without syncing again. A non-empty list goes into the PAGING_CATEGORY row.
     */
    private fun getBanner(isSynced: Boolean) {
        val banner = bannerRepo.getListBanner()
        if (banner.isEmpty()) {
            if (!isSynced)
                bannerSync.execSyncFromServer("", appManager.appEnv!!, getPrivateToken())!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        getBanner(true)
                    }, {
                        getBanner(true)
                    })
            return
        }
        val index = getIndex(MainScreen.PAGING_CATEGORY)
        updateByIndex(index, banner)
        mainAdapter.notifyItemChanged(index)
    }

    /**
     * Uses the same one-retry pattern as getBanner for a page of news, syncing with the decrypted
     * token when the page is empty. A non-empty page is appended to lstNews, the adapter's click
     * and like listeners are attached, and the loading and refreshing flags are cleared.
     */
    private fun getNews(page: Int, isSynced: Boolean) {
        val dbNews = newsRepo.getMainNews(page)
        if (dbNews.isEmpty()) {
            if (!isSynced) {
                val decryptedToken = KeyStoreCryptography.decrypt(this, appManager.token)
                newsSync.execSyncFromServer("", appManager.appEnv!!, decryptedToken)!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({
                        getNews(page, true)
                    }, {
                        Timber.d("Sync failed : ${it.localizedMessage}")
                        getNews(page, true)
                    })
            }
            return
        }
        // The scroll listener is attached when page 1 is loaded, so paging only begins after the
        // first page is on screen.
        if (page == 1)
            recycler_main.addOnScrollListener(scrollListener)
        lstNews.addAll(dbNews)
        mainAdapter.setData(lstNews)
        mainAdapter.notifyDataSetChanged()
        mainAdapter.clickListener = recyclerListener
        mainAdapter.emotionListener = emotionListener
        isLoading = false
        refresh_home.isRefreshing = false
    }

    /**
     * Requests the next page through the presenter when the user nears the end. For example, with
     * 25 items, 6 children on screen and the last visible at 19, 19 + 6 >= 25 loads the next page.
     * Nothing happens while a load is running or after the last page.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (!isLastPage && !isLoading) {
                val totalItemCount: Int = layoutManager.itemCount
                val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
                if (lastVisibleItemPosition + layoutManager.childCount >= totalItemCount) {
                    page++
                    isLoading = true
                    presenter.getNews(page, false)
                }
            }
        }
    }

    /**
     * Handles presenter results for both paging and sync. Every path, including an exception,
     * stops the refresh spinner.
     */
    override fun onNewsFeedResponse(lstResult: ArrayList<NewsModel>, fromSync: Boolean) {
        try {
            if (lstResult.isEmpty()) {
                // An empty later page is the end of the list; only an empty first page syncs.
                if (page > 1)
                    isLastPage = true
                else if (!fromSync)
                    presenter.syncNews()
                isLoading = false
                refresh_home.isRefreshing = false
                return
            }
            if (lstResult.size <= 0){
                isLastPage = true
            }
            // A sync result replaces the feed rather than extending it, which is how swipe refresh
            // starts over from page 1.
            if (fromSync)
                lstNews.clear()
            if (page == 1)
                recycler_main.addOnScrollListener(scrollListener)
            lstNews.addAll(lstResult)
            mainAdapter.setData(lstNews)
            mainAdapter.notifyDataSetChanged()
            mainAdapter.clickListener = recyclerListener
            mainAdapter.emotionListener = emotionListener
            isLoading = false
            refresh_home.isRefreshing = false
        } catch (e: Exception) {
            refresh_home.isRefreshing = false
        }
    }

    /**
     * Any tap on the weather row opens WeatherActivity, whatever item is passed.
     */
    private val weatherClickListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            startActivity(
                WeatherActivity::class.java, false
            )
        }

    }

    /**
     * Shares mLastClickTime with the like handler, so a tap within one second of the previous tap
     * is dropped. Dispatch is by the menu item's tag, and unknown tags do nothing.
     */
    private val menuClickListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            val menuItem = item as MenuItem
            when (menuItem.tag) {
                "feed" -> {
                    // The news feed screen receives the weather as JSON under data, or an empty
                    // string when no weather has loaded yet.
                    val pass = HashMap<String,String>()
                    pass["data"] = ""
                    weather?.let {
                        val json = Gson().toJson(it)
                        pass["data"] = json
                    }
                    startActivity(
                        NewsFeedActivity::class.java,pass, false
                    )
                }
                "sale" -> startActivity(
                    ProductActivity::class.java, false
                )
                "market" -> startActivity(
                    FarmerOrderActivity::class.java,
                    false
                )
                "health" -> startActivity(
                    HealthActivity::class.java,
                    false
                )
            }
        }
    }

    /**
     * Handles the language choice from the drawer dialog. Picking the language already in use only
     * dismisses the dialog. Otherwise the locale is set and MainActivity is started with
     * CLEAR_TASK and NEW_TASK, so the whole task is rebuilt in the new locale.
     */
    private val recyclerClickListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            when((item as PhoneService).name){
                "kh" -> {
                    dialog?.dismiss()
                    if (Lingver.getInstance().getLanguage() == "km"){
                        return
                    }
                    Lingver.getInstance().setLocale(this@MainActivity, "km", "KH")
                    startActivity(
                        Intent(this@MainActivity, MainActivity::class.java).
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                "en" -> {
                    dialog?.dismiss()
                    if (Lingver.getInstance().getLanguage() == "en"){
                        return
                    }
                    Lingver.getInstance().setLocale(this@MainActivity, "en", "US")
                    startActivity(
                        Intent(this@MainActivity, MainActivity::class.java).
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
    }

    /**
     * A tap on the drawer header opens sign-in when logged out and the profile when logged in,
     * closing the drawer either way.
     */
    private val onClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (v == headerView) {
                if (!appManager.isLogged) {
                    startActivity(
                        SignInActivity::class.java, false
                    )
                    drawer_layout.closeDrawer(GravityCompat.START)
                } else {
                    startActivity(
                        ProfileActivity::class.java, false
                    )
                    drawer_layout.closeDrawer(GravityCompat.START)
                }
            }
        }
    }

    /**
     * Swipe refresh resets paging to page 1, clears isLastPage, starts a fresh lstNews and asks
     * the presenter to sync; the result arrives in onNewsFeedResponse with fromSync set. When
     * offline, it stops the spinner and shows the no-internet error.
     */
    private val refreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            if (networkManager.isNetworkAvailable()) {
                isLoading = true
                isLastPage = false
                page = 1
                lstNews = arrayListOf<NewsModel>()
                presenter.syncNews()
                syncFarmerOrder()

            } else {
                refresh_home.isRefreshing = false
                onError(R.string.error_no_internet)
            }
        }
    }

    /**
     * Opens a news item's detail with request code 1001; onActivityResult uses the returned
     * feed_id to reload that item.
     */
    private val recyclerListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            val newsModel = item as NewsModel
            val intent = Intent().setClass(this@MainActivity, NewsFeedDetailActivity::class.java)
            intent.putExtra("id", newsModel.id!!)
            intent.putExtra("feed_type", FeedType.NEWS.code)
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * Refreshes the header each time the drawer starts settling while still closed, that is, as it
     * begins to open, so it reflects the current login state and user. A null picture falls back
     * to the default profile drawable.
     */
    private fun setupDrawerLayout(){
        val toggle = object : ActionBarDrawerToggle(
            this, drawer_layout, prim_toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            override fun onDrawerStateChanged(newState: Int) {
                if (newState == DrawerLayout.STATE_SETTLING && !drawer_layout.isDrawerOpen(GravityCompat.START)){
                    if (!appManager.isLogged){
                        headerView.apply {
                            findViewById<Group>(R.id.group_user_profile).visibility = View.GONE
                            findViewById<CircleImageView>(R.id.img_profile).loadDraw(R.drawable.ic_profile_pic)
                        }
                    }else{
                        headerView.apply {
                            findViewById<Group>(R.id.group_user_profile).visibility = View.VISIBLE
                            userModel = this@MainActivity.getUser()
                            findViewById<TextView>(R.id.tv_last_message).text = userModel?.name
                            findViewById<TextView>(R.id.tv_user_id).text = "${getString(R.string.lbl_id)} ${userModel?.supplier_id}"
                            userModel?.picture?.let {
                                findViewById<CircleImageView>(R.id.img_profile).loadUrl(this@MainActivity, it, R.drawable.ic_profile_pic)
                            }
                                ?: run {
                                findViewById<CircleImageView>(R.id.img_profile).loadDraw(R.drawable.ic_profile_pic)
                            }
                        }

                    }
                }
            }
        }
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()
    }

    override fun onCompleted() {

    }

    /**
     * Back closes an open drawer first and only leaves the screen when the drawer is already
     * closed.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every selection closes the drawer and returns true. The language entry builds the dialog
     * with tags kh and en, which recyclerClickListener matches, and keeps it in dialog so that
     * listener can dismiss it.
     */
    override fun onNavigationItemSelected(item: android.view.MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_my_account -> {
                startActivity(ProfileActivity::class.java, false)
            }
            R.id.nav_term_condition -> {
                val pass = HashMap<String, String>()
                pass["url"] = "https://supplier-app.example/terms-of-service.htm"
                pass["title"] = getString(R.string.nav_term_condition)
                startActivity(
                    TermConditionActivity::class.java, pass, false
                )
            }
            R.id.nav_policy -> {
                val pass = HashMap<String, String>()
                pass["url"] = "https://supplier-app.example/privacy-policy.htm"
                pass["title"] = getString(R.string.nav_policy)
                startActivity(
                    TermConditionActivity::class.java, pass, false
                )
            }
            R.id.nav_language -> {
                val lstPhone = arrayListOf<PhoneService>()
                lstPhone.add(PhoneService(R.drawable.ic_cambo_flag, "kh", getString(R.string.lbl_khmer)))
                lstPhone.add(PhoneService(R.drawable.ic_english_flag, "en", getString(R.string.lbl_english)))
                dialog = PhoneServiceDialog.Builder()
                    .setTitle(getString(R.string.pop_select_language))
                    .setData(lstPhone)
                    .setListener(recyclerClickListener)
                    .build()
                dialog!!.show(supportFragmentManager, "dialog")
            }
        }
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Toggles a like locally with a 200 ms debounce on the shared click time. A liked item with 5
     * likes becomes unliked with 4, and an unliked one with 5 becomes liked with 6. The news row
     * is updated in newsRepo, an EmotionModel is saved with the SYNC_FAILED state code, and the
     * row is redrawn. An item that is not a NewsModel fails the cast and is only logged.
     */
    private val emotionListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            try {
                val like = item as BaseFeedModel
                var totalLike = like.total_like ?: 0
                val emotionModel = EmotionModel()
                emotionModel.feed_id = like.id
                emotionModel.feed_type = FeedType.NEWS
                emotionModel.trxState = TrxState.SYNC_FAILED.code
                if ((like.is_liked ?: 0) > 0){
                    like.is_liked = 0
                    emotionModel.is_liked = 0
                    totalLike--
                }else{
                    like.is_liked = 1
                    emotionModel.is_liked = 1
                    totalLike++
                }
                like.total_like = totalLike
                newsRepo.update(like as NewsModel)
                emotionRepo.insertOrUpdate(emotionModel)
                mainAdapter.notifyItemChanged(position)
            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
            }
        }
    }

    override fun onEmotionChanged(pos: Int, type: Int, feedType: FeedType) {

    }

    /**
     * Online, it fetches the pending farmer-order total from data.total_pending, stores it and
     * shows it on the MAIN_MENU row; a failed call or unsuccessful response is only logged.
     * Offline, it shows the last stored total instead.
     */
    private fun syncFarmerOrder() {
        if (networkManager.isNetworkAvailable()) {
            ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).getTotalFarmerOrder(getPrivateToken())
                .enqueue(object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Timber.e(t.localizedMessage)
                    }

                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        if (response.isSuccessful) {
                            val result = response.body()?.get("data")?.asJsonObject
                            result?.let {
                                val total = result.get("total_pending").asInt
                                dataManager.setTransSaleTotal(total)
                                mainAdapter.setFarmerCount(total)
                                val index = getIndex(MainScreen.MAIN_MENU)
                                mainAdapter.notifyItemChanged(index)
                            }
                        } else {
                            val message = response.body()?.get("message")?.asString
                            Timber.e(message)
                        }
                    }
                })
        } else {
            mainAdapter.setFarmerCount(dataManager.getTotalSaleTrans())
            val index = getIndex(MainScreen.MAIN_MENU)
            mainAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Replaces the data of the row at index. An out-of-range index, such as -1 from getIndex for a
     * removed row, is caught and logged, so the update is simply skipped.
     */
    fun updateByIndex(index: Int, newData: Any?) {
        try {
            val oldData = listItem[index]
            oldData.data = newData
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }

    override fun onGetTotalItem(total: Int) {
        prepareTotalCart(total)
    }

    /**
     * Scans listItem for a row of the given type and returns -1 when none exists.
     * return@forEachIndexed only ends the current lambda call, so the scan continues and the last
     * match is returned.
     */
    fun getIndex(type: MainScreen): Int {
        var index = -1
        listItem.forEachIndexed { i, mainItem ->
            if (mainItem.type == type) {
                index = i
                return@forEachIndexed
            }
        }
        return index
    }

    /**
     * Handles the detail screen's result by finding the item with the returned feed_id in lstNews,
     * reloading it from newsRepo and swapping it in place. The adapter position adds the index to
     * listItem.size - 1; with five rows and the item at index 2, row 6 is redrawn.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra yields 0, which is treated as nothing to reload.
                    val id = data?.getIntExtra("feed_id", 0) ?: 0
                    if (id > 0) {
                        var position = -1
                        lstNews.forEachIndexed { i, newsModel ->
                            if (newsModel.id == id){
                                position = i
                                return@forEachIndexed
                            }
                        }
                        if (position < 0)
                            return
                        try {
                            val news = newsRepo.getById(id)
                            lstNews.removeAt(position)
                            lstNews.add(position, news!!)
                            mainAdapter.notifyItemChanged((listItem.size - 1) + position)
                        } catch (e: Exception) {
                            Timber.e(e.localizedMessage)
                        }
                    }
                }
            }
        }
    }
}
