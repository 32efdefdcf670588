/*
 * End-to-end tests of the home screen, private sync, news and health feeds, post detail, likes and
 * attachments. They use JobTest's sign-in, launch, settle and offline helpers against the stub
 * server. A tall screen qualifier lets the lists lay out many rows at once. The helpers find views
 * inside nested recyclers and pagers, space taps past the screens' one-second guard, and capture
 * the intents that actions start. The server's request log and stored data confirm each call. Some
 * helpers reach private state by reflection: the refresh listener and the PrivateSync fields.
 */
package com.teltatro.chamkasupplier.jobs.home

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.test.platform.app.InstrumentationRegistry
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.teltatro.chamkasupplier.JobTest
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.EmotionModel
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.sync.base.BaseAppSync
import com.teltatro.chamkasupplier.sync.base.BaseSimpleSync
import com.teltatro.chamkasupplier.sync.base.SyncState
import com.teltatro.chamkasupplier.sync.base.SyncStatus
import com.teltatro.chamkasupplier.sync.priv.PrivateSync
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.TrxState
import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateService
import com.teltatro.chamkasupplier.ui.PdfViewerActivity
import com.teltatro.chamkasupplier.ui.ProfileActivity
import com.teltatro.chamkasupplier.ui.TermConditionActivity
import com.teltatro.chamkasupplier.ui.YoutubeVideoPlayer
import com.teltatro.chamkasupplier.ui.health.HealthActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedActivity
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailActivity
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_news_feed_detail.*
import kotlinx.android.synthetic.main.activity_pdf_viewer.*
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.teltatro.chamkasupplier.util.extension.getData
import java.io.File
import java.time.Duration

/** Issue 8: home, private sync, feeds, post detail, likes, attachments. */
@Config(qualifiers = "w411dp-h2400dp")
class HomeJobsTest : JobTest() {

    /**
     * Sign-in must route to MainActivity before the screen is launched, so a wrong first screen
     * fails here.
     */
    private fun home(): MainActivity {
        signIn()
        assertEquals(MainActivity::class.java.name, nextScreen())
        return launch(MainActivity::class.java)
    }

    /**
     * Counts logged requests by exact text, "PROD POST api/supplier/" plus the path, so only POSTs
     * in the PROD environment count.
     */
    private fun requested(path: String) = server.requests().count { it == "PROD POST api/supplier/$path" }

    /**
     * Throws NoSuchElementException if the server's table has no item with that id.
     */
    private fun serverItem(table: String, id: Int) =
            server.data().getAsJsonArray(table).map { it.asJsonObject }.first { it["id"].asInt == id }

    /** Pulls the swipe-to-refresh down, as the gesture ends. */
    private fun swipe(layout: SwipeRefreshLayout) {
        // Setting isRefreshing from code does not call the listener, so the private mListener
        // field is read by reflection and called directly; this depends on SwipeRefreshLayout's
        // internal field name.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    /** The intent of the screen that [action] opens. */
    private fun opened(action: () -> Unit): Intent {
        // Drains activities that were already started, so the intent returned below is the one
        // this action starts.
        while (nextScreen() != null) Unit
        action()
        // Half a second lets screens that open after a short delay start before the intent is
        // read.
        settle(500)
        return shadowOf(app).nextStartedActivity
    }

    /** A tap a moment after the last one (the screens ignore taps closer than 1 s). */
    private fun tap(view: View) {
        // Two seconds of main-looper time passes the one-second guard, so back-to-back taps in a
        // test each register.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        settle()
    }

    /**
     * Checks the intent's target class before opening it, so a wrong screen fails with a clear
     * name.
     */
    private fun <T : Activity> open(intent: Intent, cls: Class<T>): T {
        assertEquals(cls.name, intent.component!!.className)
        return open(intent)
    }

    /**
     * Takes a menu tile by its position in the nested menu recycler; the tests use 0 for the news
     * feed and 3 for health.
     */
    private fun menuTile(main: MainActivity, index: Int) = main.recycler_main.findViewById<RecyclerView>(R.id.recycler_menu).getChildAt(index)

    private fun marketBadge(main: MainActivity): TextView {
        val menu = main.recycler_main.findViewById<RecyclerView>(R.id.recycler_menu)
        // Finds the market tile by its title, not its position, and throws if no tile has that
        // title.
        val tile = (0 until menu.childCount).map { menu.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_menu_title).text == main.getString(R.string.nav_market) }
        return tile.findViewById(R.id.tv_badge)
    }

    /**
     * News rows follow the home list's fixed items: with listItem.size 3, news index 0 sits at
     * adapter position 2.
     */
    private fun newsRow(main: MainActivity, index: Int) = main.recycler_main.findViewHolderForAdapterPosition(main.listItem.size - 1 + index)!!.itemView

    private fun tabs(activity: Activity, tabs: Int) = activity.findViewById<TabLayout>(tabs).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /**
     * The page is made current before its view is read, so its fragment has a view; the !! fails
     * otherwise.
     */
    private fun page(activity: Activity, pager: Int, index: Int): View {
        val viewPager = activity.findViewById<ViewPager>(pager)
        viewPager.currentItem = index
        settle()
        return (viewPager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(index).view!!
    }

    private fun rows(page: View) = page.findViewById<RecyclerView>(R.id.recycler_newsfeed_by_cate).adapter!!.itemCount

    @Test
    fun homeShowsMenuBannersNewsAndBadgeAfterSignIn() {
        val main = home()
        val shown = texts(main)
        listOf(R.string.nav_news_feed, R.string.nav_sell, R.string.nav_market, R.string.nav_health)
                .forEach { assertTrue(shown.contains(main.getString(it))) }
        assertTrue(shown.contains("Rice prices rise before the wet season"))
        // The stub seed gives three news posts and two banners.
        assertEquals(3, main.mainAdapter.lstNews.size)
        assertEquals(2, main.recycler_main.findViewById<RecyclerView>(R.id.recycler_banner).adapter!!.itemCount)
        // Two of supplier01's orders are pending on the server.
        assertEquals("2", marketBadge(main).text.toString())
        assertEquals(View.VISIBLE, marketBadge(main).visibility)
        // Tapping the first news row opens the detail with that post's id and feed_type 1.
        val row = open(opened { tap(newsRow(main, 0)) }, NewsFeedDetailActivity::class.java)
        assertEquals(main.mainAdapter.lstNews[0].id, row.intent.getIntExtra("id", 0))
        assertEquals(1, row.intent.getIntExtra("feed_type", 0))
    }

    @Test
    fun badgeShowsStoredCountOfflineAndNinePlusAboveNine() {
        signIn()
        // Built directly, not through launch, so the test keeps the controller and can drive pause
        // and resume.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Polls up to 40 times, 250 ms each (10 s at most), until the pending-count request has
        // gone out and the badge shows 2.
        repeat(40) { if (requested("count-pending-transaction") == 0 || marketBadge(home.get()).text != "2") settle(250) }
        assertEquals("2", marketBadge(home.get()).text.toString())
        // A stored total of 12 is shown as "9+" after resume while offline, so the badge reads the
        // stored count and caps above nine.
        home.get().dataManager.setTransSaleTotal(12)
        offline()
        home.pause().resume()
        settle()
        assertEquals("9+", marketBadge(home.get()).text.toString())
    }

    @Test
    fun privateSyncFillsRoomFromEveryEndpointOnceUntilTheMinuteReset() {
        val main = home()
        // 27 s of simulated time lets every sync stream finish.
        settle(27000)
        // Each endpoint name is passed as the assertion message, so a failure names the endpoint
        // that was never called.
        listOf("news", "product-list", "commodity", "product-category", "banner", "health-post-category", "health-post", "purchase/history")
                .forEach { assertTrue(it, requested(it) >= 1) }
        assertEquals(2, main.bannerRepo.getListBanner().size)
        assertEquals(2, main.farmerOrderRepo.getFarmerOrderCountByStatusPending())
        // The activity is only built and injected, never created, just to reach its commodity
        // repository.
        val feed = Robolectric.buildActivity(NewsFeedActivity::class.java).get().also { app.activityInjector().inject(it) }
        assertEquals(3, feed.commodityRepo.getCommodity().size)
        // The flag set by the sync keeps a second start from syncing again.
        val before = server.requests().size
        main.privateSync.syncFromServer(main.appManager.appEnv!!)
        settle(4000)
        // The request count is unchanged 4 s after the second start, so no call went out.
        assertEquals(before, server.requests().size)
    }

    @Test
    fun refreshSyncsNewsAndCountOnlineAndShowsNoInternetOffline() {
        val main = home()
        val news = requested("news")
        val counts = requested("count-pending-transaction")
        swipe(main.refresh_home)
        assertTrue(requested("news") > news)
        // A refresh asks for the pending count exactly once more, while news may take several page
        // requests.
        assertEquals(counts + 1, requested("count-pending-transaction"))
        assertFalse(main.refresh_home.isRefreshing)

        offline()
        swipe(main.refresh_home)
        // Offline, the refresh shows the no-internet snackbar instead of syncing and still clears
        // the spinner.
        assertEquals(main.getString(R.string.error_no_internet), snackbar(main))
        assertFalse(main.refresh_home.isRefreshing)
    }

    @Test
    fun refreshThatFindsNoNewsStopsItsSpinner() {
        val main = home()
        main.newsRepo.deleteAll()
        server.stop()
        // With the news emptied and the server down, the spinner is set on by hand so the test
        // shows the refresh path turns it off.
        main.refresh_home.isRefreshing = true
        swipe(main.refresh_home)
        assertFalse(main.refresh_home.isRefreshing)
    }

    @Test
    fun newsLoadsTwentyAPageAndMoreOnScroll() {
        signIn()
        val repo = Robolectric.buildActivity(MainActivity::class.java).get().also { app.activityInjector().inject(it) }.newsRepo
        // 25 active posts (ids 100 to 124) fill one 20-item page and start a second page.
        repo.insert((100 until 125).map { NewsModel().apply { id = it; title = "News $it"; is_news = 1; status = 1; post_date = "2023-01-01 00:00:00" } })
        val main = launch(MainActivity::class.java)
        assertEquals(20, main.mainAdapter.lstNews.size)
        main.recycler_main.scrollToPosition(main.mainAdapter.itemCount - 1)
        settle()
        // The scroll to the last row, then a fling, reaches the end of the list, which appends the
        // next page: 20 plus page 2 from the repository.
        main.recycler_main.fling(0, 8000)
        settle()
        assertEquals(20 + repo.getMainNews(2).size, main.mainAdapter.lstNews.size)
    }

    @Test
    fun drawerShowsSupplierAndOpensProfileTermsPrivacyLanguage() {
        val main = home()
        main.drawer_layout.openDrawer(GravityCompat.START)
        settle()
        val header = main.nav_view.getHeaderView(0)
        assertEquals("Sok Dara", header.findViewById<TextView>(R.id.tv_last_message).text.toString())
        // Only the end of the id text is checked, so any prefix before the supplier id passes.
        assertTrue(header.findViewById<TextView>(R.id.tv_user_id).text.endsWith("SUP-0001"))
        val menu = main.nav_view.menu
        assertEquals(ProfileActivity::class.java.name, opened { menu.performIdentifierAction(R.id.nav_my_account, 0) }.component!!.className)
        val terms = opened { menu.performIdentifierAction(R.id.nav_term_condition, 0) }
        assertEquals(TermConditionActivity::class.java.name, terms.component!!.className)
        // The extras are used as the message and checked for the terms page name in the URL they
        // carry.
        assertTrue(terms.extras.toString(), terms.extras.toString().contains("terms-of-service.htm"))
        val privacy = opened { menu.performIdentifierAction(R.id.nav_policy, 0) }
        assertTrue(privacy.extras.toString(), privacy.extras.toString().contains("privacy-policy.htm"))
        menu.performIdentifierAction(R.id.nav_language, 0)
        settle()
        // The language item opens a dialog fragment tagged "dialog", not a new screen.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("dialog"))
        // Tapping the drawer header opens the profile as the menu item does.
        assertEquals(ProfileActivity::class.java.name, opened { main.nav_view.getHeaderView(0).performClick() }.component!!.className)
    }

    @Test
    fun newsFeedHasAllAndCommodityTabsWithTheirDocumentsAndSyncsOnSwipe() {
        val main = home()
        val feed = open(opened { tap(menuTile(main, 0)) }, NewsFeedActivity::class.java)
        // The first tab is the localized "All" label, then one tab per commodity in stored order.
        assertEquals(listOf(feed.getString(R.string.lbl_all), "Rice", "Cassava", "Mango"), tabs(feed, R.id.tab_newsfeed))
        val all = page(feed, R.id.pager_news_feed, 0)
        // The All page lists the three posts, and the first commodity page lists two.
        assertEquals(3, rows(all))
        assertEquals(2, rows(page(feed, R.id.pager_news_feed, 1)))
        val news = requested("news")
        swipe(all.findViewById(R.id.swipe_refresh))
        assertTrue(requested("news") > news)
    }

    @Test
    fun commodityWithoutDocumentsShowsTheEmptyState() {
        signIn()
        val repo = Robolectric.buildActivity(NewsFeedActivity::class.java).get().also { app.activityInjector().inject(it) }.commodityRepo
        repo.insert(listOf(com.teltatro.chamkasupplier.data.network.model.CommodityModel().apply { id = 9; name = "Durian"; status = 1 }))
        // The data extra holds an empty "data" string, and the tabs come from the one stored
        // commodity.
        val feed = launch(NewsFeedActivity::class.java, "data" to "{\"data\":\"\"}")
        assertEquals(listOf(feed.getString(R.string.lbl_all), "Durian"), tabs(feed, R.id.tab_newsfeed))
        val empty = page(feed, R.id.pager_news_feed, 1)
        // A commodity with no posts shows zero rows and the no-data label.
        assertEquals(0, rows(empty))
        assertTrue(texts(feed).contains(feed.getString(R.string.lbl_no_data)))
    }

    @Test
    fun feedPageLeftAndComeBackToShowsItsDocumentsAgain() {
        signIn()
        // no stored commodities: the tabs come from the sync, and pages beyond the next are dropped
        val feed = launch(NewsFeedActivity::class.java, "data" to "{\"data\":\"\"}")
        assertEquals(3, rows(page(feed, R.id.pager_news_feed, 0)))
        // Jumping to page 3 without animation moves page 0 out of the pager's kept range; back on
        // page 0 it must load its three rows again.
        feed.findViewById<ViewPager>(R.id.pager_news_feed).setCurrentItem(3, false)
        settle()
        assertEquals(3, rows(page(feed, R.id.pager_news_feed, 0)))
    }

    @Test
    fun healthHasAllAndCategoryTabsWithTheirPosts() {
        val main = home()
        val health = open(opened { tap(menuTile(main, 3)) }, HealthActivity::class.java)
        assertEquals(listOf(health.getString(R.string.lbl_all), "Crops", "Livestock", "Soil"), tabs(health, R.id.tab_health_category))
        // Health tabs work like the news feed: the All page has three posts and the first category
        // has two.
        assertEquals(3, rows(page(health, R.id.pager_health, 0)))
        assertEquals(2, rows(page(health, R.id.pager_health, 1)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun detailFetchesTracksDownloadsAndOpensTheAttachment() {
        signIn()
        // The view count is read before the detail opens, so the single increment below can be
        // checked.
        val views = serverItem("news", 4)["total_view"].asInt
        val detail = launch(NewsFeedDetailActivity::class.java, "id" to 4, "feed_type" to 2)
        assertTrue(texts(detail).contains("Rice growing guide"))
        assertEquals(1, requested("news-detail"))
        // One news-detail call raises the server's view count by exactly one.
        assertEquals(views + 1, serverItem("news", 4)["total_view"].asInt)
        tap(detail.btn_view_download)
        settle(3000)
        // The download is stored under the cache's document folder with the id and file name in
        // its file name; a non-empty file proves it was written.
        val file = File(app.cacheDir, "document/4_1_rice-guide.pdf")
        assertTrue(file.length() > 0)
        // Once downloaded, the button label changes to open the document rather than download it.
        assertEquals(detail.getString(R.string.lbl_open_doc), detail.btn_view_download.text.toString())
        val pdf = open(opened { tap(detail.btn_view_download) }, PdfViewerActivity::class.java)
        assertTrue(texts(pdf).contains("rice-guide.pdf"))
        assertEquals(file.name, pdf.getData()["file"])
        // The first page shows, with the document's dark text on it.
        val page = ((pdf.pdfView.getChildAt(0) as ViewGroup).getChildAt(0) as ImageView).drawable as BitmapDrawable
        val pixels = IntArray(page.bitmap.width * page.bitmap.height).also { page.bitmap.getPixels(it, 0, page.bitmap.width, 0, 0, page.bitmap.width, page.bitmap.height) }
        // A pixel counts as dark when red + green + blue is below 200; a blank white page would
        // fail.
        assertTrue(pixels.any { Color.red(it) + Color.green(it) + Color.blue(it) < 200 })
        // Back from the viewer, the detail loads again and still opens the downloaded file.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(detail); callActivityOnResume(detail) }
        settle()
        assertEquals(file.name, open(opened { tap(detail.btn_view_download) }, PdfViewerActivity::class.java).getData()["file"])
    }

    @Test
    fun postOpenedFromAPushBeforeTheFirstSyncLeavesTheOlderPostsToTheSync() {
        // supplier02 has no pending orders, and no sync has run before the push arrives.
        signIn("supplier02", "secret456")
        while (nextScreen() != null) Unit
        // The payload makes the push open the detail of post 3.
        OneSignal.openNotification(OneSignal.receiveNotification(JSONObject("""{"payload_type":1,"id":3,"type":1}""")))
        val detail = open(shadowOf(app).nextStartedActivity, NewsFeedDetailActivity::class.java)
        assertTrue(texts(detail).contains("Cassava disease warning"))
        assertEquals(1, requested("news-detail"))
        val main = launch(MainActivity::class.java)
        // Across the main-news query and getNews(null), the stored posts cover ids 1 to 6, each
        // once.
        assertEquals((1..6).toList(), (main.newsRepo.getMainNews(1) + main.newsRepo.getNews(null)).map { it.id }.sortedBy { it })
        // The home list shows only posts 3, 2, 1, newest first.
        assertEquals(listOf(3, 2, 1), main.mainAdapter.lstNews.map { it.id })
    }

    @Test
    fun detailErrorsNoInternetOnDownloadFinishOnFailureCannotViewMissingFile() {
        signIn()
        val detail = launch(NewsFeedDetailActivity::class.java, "id" to 5, "feed_type" to 2)
        offline()
        // Offline, the download tap shows the no-internet snackbar.
        tap(detail.btn_view_download)
        assertEquals(detail.getString(R.string.error_no_internet), snackbar(detail))
        server.stop()
        online()
        // With the server down, a detail whose post cannot be fetched finishes itself.
        assertTrue(launch(NewsFeedDetailActivity::class.java, "id" to 6, "feed_type" to 2).isFinishing)
        val viewer = launch(PdfViewerActivity::class.java, "data" to "{\"file\":\"none.pdf\",\"title\":\"None\"}")
        // A viewer asked for a file that does not exist shows the cannot-view message.
        assertEquals(viewer.getString(R.string.msg_cannot_view), snackbar(viewer))
    }

    @Test
    fun youtubeLinkOpensThePlayerWithTheVideo() {
        signIn()
        val detail = launch(NewsFeedDetailActivity::class.java, "id" to 2, "feed_type" to 1)
        // Tapping the non-video area opens the player with the post's video id in the youtube_id
        // extra.
        val intent = opened { tap(detail.nonVideoLayout) }
        assertEquals("aqz-KE-bpKQ", intent.getStringExtra("youtube_id"))
        val player = open(intent, YoutubeVideoPlayer::class.java)
        val web = player.findViewById<android.view.ViewGroup>(R.id.youtube_player_view).getChildAt(0) as WebView
        // The player's web view loads a URL that carries the same id.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("aqz-KE-bpKQ"))
    }

    @Test
    fun likesChangeRoomAndQueueAtOnceAndTheMinuteSyncSendsThem() {
        val main = home()
        val news = main.mainAdapter.lstNews[0]
        val newsLikes = serverItem("news", news.id!!)["total_like"].asInt
        tap(newsRow(main, 0).findViewById(R.id.btn_emotion))
        // The like is written to Room at once: is_liked 1 and total_like one higher, before any
        // sync.
        assertEquals(1, main.newsRepo.getById(news.id!!)!!.is_liked)
        assertEquals(newsLikes + 1, main.newsRepo.getById(news.id!!)!!.total_like)
        val detail = launch(NewsFeedDetailActivity::class.java, "id" to 1, "feed_type" to 3)
        val healthLikes = serverItem("health", 1)["total_like"].asInt
        tap(detail.btn_emotion)
        // Both likes, one news and one health, wait in the queue as sync-failed entries.
        assertEquals(2, main.emotionRepo.getSyncFailedData().size)

        val service = shadowOf(app).nextStartedService
        assertEquals(PrivateSyncStateService::class.java.name, service.component!!.className)
        // Starting the status service the like launched schedules the repeating alarm checked
        // below.
        Robolectric.buildService(PrivateSyncStateService::class.java, service).create().startCommand(0, 1)
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        // The alarm repeats every 60 000 ms, one minute.
        assertEquals(60000L, alarm.interval)
        // Firing the alarm once runs the sync that sends the queued likes.
        alarm.operation!!.send()
        settle(5000)
        assertEquals(newsLikes + 1, serverItem("news", news.id!!)["total_like"].asInt)
        assertEquals(healthLikes + 1, serverItem("health", 1)["total_like"].asInt)
        // The server counts rose by one each, and the queue is now empty.
        assertEquals(0, main.emotionRepo.getSyncFailedData().size)

        // A second tap on the same post undoes the like; the server's health count goes back to
        // its first value.
        tap(detail.btn_emotion)
        alarm.operation!!.send()
        // A like made while the queue is being sent stays queued for the next minute.
        main.emotionRepo.insertOrUpdate(EmotionModel().apply { feed_id = 2; feed_type = FeedType.NEWS; is_liked = 1; trxState = TrxState.SYNC_FAILED.code })
        settle(3000)
        assertEquals(healthLikes, serverItem("health", 1)["total_like"].asInt)
        // Only the like added during the send (feed 2) is left queued.
        assertEquals(listOf(2), main.emotionRepo.getSyncFailedData().map { it.feed_id })
    }

    @Test
    fun everySyncEndsAfterItsLastPageAndWhenOffline() {
        val main = home()
        val env = main.appManager.appEnv!!
        val token = main.getPrivateToken()
        // Reads every PrivateSync field by reflection; fields that are BaseAppSync or
        // BaseSimpleSync give their sync Observable tagged "s", and the others are skipped.
        fun streams() = PrivateSync::class.java.declaredFields.map { it.isAccessible = true; it.get(main.privateSync) }.mapNotNull {
            when (it) {
                is BaseAppSync -> it.execSyncFromServer("s", env, token)
                is BaseSimpleSync<*> -> it.execSyncFromServer("s", env, token)
                else -> null
            }
        }
        val online = streams().map { it.test() }
        settle(3000)
        // Eight fields are sync streams.
        assertEquals(8, online.size)
        // Online, each stream completes with one SUCCESS state and no error.
        online.forEach { it.assertComplete().assertValue(SyncState("s", SyncStatus.SUCCESS)) }
        offline()
        // A stored location is written before the weather sync is added to the offline runs.
        PrefManager.instance(app).edit().putString("lat_lng", """{"latitude":11.5,"longitude":104.9}""").commit()
        val offlineRuns = (streams() + main.weatherSync.execSyncFromServer("s", env, token)).map { it.test() }
        settle()
        // Offline, every stream still completes, with one FAILED state instead of an error.
        offlineRuns.forEach { it.assertComplete().assertValue(SyncState("s", SyncStatus.FAILED)) }
    }
}
