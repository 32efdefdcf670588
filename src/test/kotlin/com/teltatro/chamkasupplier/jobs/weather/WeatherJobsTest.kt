/*
 * Checks the background side of the app: the weather screen and its cached forecast files, the
 * daily alarms that sync weather and post notifications, the wake lock held around a sync, the
 * boot and connectivity receivers, the one-minute public sync gate, and push handling through
 * OneSignal. Each test drives Android components as the system would, starting services through
 * their lifecycle and firing scheduled alarms from the shadow alarm manager. It then settles the
 * looper and reads preferences, requests, files and notifications. The @Before step nulls the
 * instance field of two singletons, so no test reuses a context from an earlier one.
 */
package com.teltatro.chamkasupplier.jobs.weather

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.onesignal.OneSignal
import com.teltatro.chamkasupplier.JobTest
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.service.ConnectivityReceiver
import com.teltatro.chamkasupplier.service.ConnectivityService
import com.teltatro.chamkasupplier.service.syncservice.app.AppAlarmService
import com.teltatro.chamkasupplier.service.syncservice.app.CurrentWeatherAlarmReceiver
import com.teltatro.chamkasupplier.service.syncservice.app.RainForecastAlarmReceiver
import com.teltatro.chamkasupplier.service.syncservice.app.WeatherSyncAlarmReceiver
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusReceiver
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusService
import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateReceiver
import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateService
import com.teltatro.chamkasupplier.ui.SplashActivity
import com.teltatro.chamkasupplier.ui.WeatherActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailActivity
import com.teltatro.chamkasupplier.util.manager.DataManager
import com.teltatro.chamkasupplier.util.manager.network.ConnectionListener
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Issue 11: weather, daily alarms and notifications, connectivity, boot, push. */
class WeatherJobsTest : JobTest() {

    /** The app's singletons keep the context they were first given; each test is a new process. */
    @Before
    fun newProcess() = listOf(DataManager, com.teltatro.chamkasupplier.util.manager.NotificationManager).forEach { holder ->
        generateSequence<Class<*>>(holder.javaClass) { it.superclass }.mapNotNull { c -> c.declaredFields.find { it.name == "instance" } }
                .first().apply { isAccessible = true }.set(holder, null)
    }

    /**
     * These are getters, so each use looks up the current app's service or preferences instead of
     * a value captured when the test object was built.
     */
    private val prefs get() = PrefManager.instance(app)
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The device has a GPS fix in Phnom Penh and the app may read it. */
    private fun locationFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // The fix is stamped with the current time instead of the Location default of zero.
            latitude = 11.5564; longitude = 104.9282; time = System.currentTimeMillis()
        })
    }

    /** Android starts the service: onCreate, then onStartCommand. */
    private fun <T : Service> start(cls: Class<T>) = Robolectric.buildService(cls, Intent(app, cls)).create().startCommand(0, 1)

    /**
     * single() fails unless exactly one scheduled alarm targets the class, so a duplicate or
     * missing schedule is caught wherever this is used.
     */
    private fun alarmOf(cls: Class<*>) = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == cls.name }

    private fun fire(cls: Class<*>) {
        alarms.fireAlarm(alarmOf(cls))
        // The longer settle gives the work an alarm starts time to finish before the caller reads
        // files, notifications or preferences.
        settle(2500)
    }

    /**
     * Packs local clock time into one number, hour times 100 plus minute, so 06:35 becomes 635; it
     * uses the default time zone, which the daily alarm test replaces.
     */
    private fun hourMinute(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.let { it[Calendar.HOUR_OF_DAY] * 100 + it[Calendar.MINUTE] }

    /**
     * The two cache files the weather sync writes under resources in the cache directory; only
     * their size and line count are checked.
     */
    private val weatherFiles get() = listOf("current_weather", "five_day_forecast").map { File(app.cacheDir, "resources/$it.enc") }

    @Test
    @Config(qualifiers = "h1000dp")
    fun weatherScreenShowsTheForecastForTheLocationFix() {
        locationFix()
        signIn()
        val screen = launch(WeatherActivity::class.java)
        settle(2500)
        val shown = texts(screen)
        assertTrue(server.requests().containsAll(listOf("PROD GET data/2.5/weather", "PROD GET data/2.5/forecast")))
        assertTrue(weatherFiles.all { it.length() > 0 })
        // The forecast file is expected to hold one line per forecast entry; five days at
        // three-hour steps make 40.
        assertEquals(40, weatherFiles[1].readLines().size)
        // current weather, the hour slots headed by "now", the days, and the rain on the rainy seed day
        assertTrue(shown.toString(), shown.containsAll(listOf("Phnom Penh", "Clear", app.getString(R.string.lbl_now))))
        assertEquals(15, screen.findViewById<RecyclerView>(R.id.recycler_hour).adapter!!.itemCount)
        assertTrue(screen.findViewById<RecyclerView>(R.id.recycler_day).adapter!!.itemCount >= 5)
        assertTrue(shown.toString(), shown.any { it.startsWith(app.getString(R.string.msg_raining)) })
    }

    @Test
    fun dailyAlarmsSyncNotifyOnceADayAndReset() {
        val zone = TimeZone.getDefault()
        // A clock at about noon, after every alarm time of the day.
        TimeZone.setDefault(SimpleTimeZone((12 - Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]) * 3600000, "noon"))
        try {
            locationFix()
            signIn()
            Robolectric.buildActivity(MainActivity::class.java).setup()
            settle()
            start(AlarmServiceStatusService::class.java)
            start(AppAlarmService::class.java)
            // Each receiver's next trigger time is read as hhmm in the noon zone.
            val times = listOf(AlarmServiceStatusReceiver::class.java, WeatherSyncAlarmReceiver::class.java,
                    CurrentWeatherAlarmReceiver::class.java, RainForecastAlarmReceiver::class.java).map { hourMinute(alarmOf(it).triggerAtTime) }
            // The expected times are 06:35 for the status reset, 06:45 for the sync, 06:59 for
            // current weather and 07:01 for rain. All four fall before the noon clock, so they
            // show each alarm kept its time of day.
            assertEquals(listOf(635, 645, 659, 701), times)
            // Every scheduled alarm repeats daily and wakes the device, not just the four checked
            // above.
            assertTrue(alarms.scheduledAlarms.all { it.interval == AlarmManager.INTERVAL_DAY && it.type == AlarmManager.RTC_WAKEUP })

            // The sync fires first so the cache files exist before the two notification alarms
            // fire.
            fire(WeatherSyncAlarmReceiver::class.java)
            assertTrue(weatherFiles.all { it.length() > 0 })
            fire(CurrentWeatherAlarmReceiver::class.java)
            fire(RainForecastAlarmReceiver::class.java)
            val texts = notifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
            // Exactly two notifications, one per push alarm; they are matched by text prefix, so
            // their order does not matter.
            assertEquals(2, texts.size)
            assertTrue(texts.toString(), listOf(R.string.msg_weather_today, R.string.msg_raining).all { m -> texts.any { it.startsWith(app.getString(m)) } })

            // Pushed today: started again (a reboot), the two pushes wait for tomorrow instead of firing at once.
            start(AppAlarmService::class.java)
            val now = System.currentTimeMillis()
            // A trigger after now means the alarm was moved to a later time instead of firing at
            // once.
            assertTrue(alarmOf(CurrentWeatherAlarmReceiver::class.java).triggerAtTime > now)
            assertTrue(alarmOf(RainForecastAlarmReceiver::class.java).triggerAtTime > now)

            // The 06:35 reset clears flags set on an earlier date and keeps today's.
            prefs.edit().putString("push_current_date", "2000-01-01").commit()
            fire(AlarmServiceStatusReceiver::class.java)
            assertEquals(false, prefs.getBoolean("push_current", true))
            assertEquals(true, prefs.getBoolean("push_raining", false))
        } finally {
            // The default zone is shared by the whole JVM, so it is restored even when an
            // assertion fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun weatherSyncNeedsAStoredFixAndAnOpenMinuteGate() {
        signIn()
        val sync = Intent(app, WeatherSyncAlarmReceiver::class.java)
        // This first broadcast comes before any fix is stored or the gate is opened.
        app.sendBroadcast(sync)
        settle()
        // Stores a fix as JSON under lat_lng and opens the able_pub_sync gate before the second
        // broadcast.
        prefs.edit().putString("lat_lng", """{"latitude":11.5,"longitude":104.9}""").putBoolean("able_pub_sync", true).commit()
        app.sendBroadcast(sync)
        settle()
        assertTrue(server.requests().none { it.contains("data/2.5") })
        // The daily alarm keeps the device awake until its sync has ended.
        WeatherSyncAlarmReceiver().onReceive(app, sync)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        settle()
        // Once the looper has settled, the same lock is released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun bootStartsTheAlarmServices() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        settle()
        // Two reads of nextStartedService take the first two started services in order; a missing
        // service shows as null in the list.
        val started = listOf(shadowOf(app).nextStartedService, shadowOf(app).nextStartedService).map { it?.component?.className }
        assertEquals(listOf(AlarmServiceStatusService::class.java.name, AppAlarmService::class.java.name), started)
    }

    @Test
    fun connectivityChangeReachesTheListener() {
        signIn()
        start(ConnectivityService::class.java)
        val heard = ArrayList<Boolean>()
        // The listener is set on the receiver class after the service starts, so only the
        // broadcast below can reach it.
        ConnectivityReceiver.connectionListener = object : ConnectionListener {
            override fun listenConnection(isConnected: Boolean) { heard.add(isConnected) }
        }
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // A null active network means no connection, which is why the single value heard is false.
        shadowOf(cm).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle()
        assertEquals(listOf(false), heard)
    }

    @Test
    fun publicSyncStateClearsTheFlagEachMinute() {
        prefs.edit().putBoolean("able_pub_sync", true).commit()
        start(PublicSyncStateService::class.java)
        // The gate alarm repeats every 60000 ms, one minute.
        assertEquals(60000L, alarmOf(PublicSyncStateReceiver::class.java).interval)
        fire(PublicSyncStateReceiver::class.java)
        // The flag was true before the service started, so false here comes from firing the alarm.
        assertEquals(false, prefs.getBoolean("able_pub_sync", true))
    }

    @Test
    fun pushesRaiseTheBadgeAndOpenTheirScreens() {
        // Android creates the manifest's providers at process start; Robolectric leaves this one out.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(2500)
        // Drains every activity started during setup, so the later null checks see only what the
        // pushes start.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val before = prefs.getInt("total_farmer_order", 0)
        // The order push is kept to be opened twice below; receiving it raises total_farmer_order
        // by one.
        val order = OneSignal.receiveNotification(JSONObject("""{"payload_type":2}"""))
        settle()
        assertEquals(before + 1, prefs.getInt("total_farmer_order", 0))

        OneSignal.openNotification(OneSignal.receiveNotification(JSONObject("""{"payload_type":1,"id":1,"type":1}""")))
        // Taken before the next push, so the null check after it covers only the push with id 0.
        val detail = shadowOf(app).nextStartedActivity
        OneSignal.openNotification(OneSignal.receiveNotification(JSONObject("""{"payload_type":1,"id":0,"type":1}""")))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(NewsFeedDetailActivity::class.java.name, detail.component?.className)
        // The payload's id and type arrive as the id and feed_type extras.
        assertEquals(listOf(1, 1), listOf(detail.getIntExtra("id", 0), detail.getIntExtra("feed_type", 0)))

        // An order push opened in the foreground opens nothing; in the background it opens Splash.
        OneSignal.openNotification(order)
        // Home is still resumed here, so opening the order push starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        // The user leaves the app: every shown screen pauses and stops.
        val system = InstrumentationRegistry.getInstrumentation()
        // Pausing and stopping each resumed activity by hand puts the app in the background.
        // ProcessLifecycleOwner reports that only after a short delay, so the looper is then
        // advanced one second.
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).forEach { system.callActivityOnPause(it); system.callActivityOnStop(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        OneSignal.openNotification(order)
        // Opened again after the app is stopped, the same push starts the splash screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
