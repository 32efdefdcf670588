/*
 * Application class that, at process start, sets the app locale, image loader, default font and
 * OneSignal push handling, then builds the Dagger graph that fills its injected fields and backs
 * the Android injectors for activities, fragments, services and receivers. It observes the process
 * lifecycle to track whether the app is in the foreground or background. Push payloads are routed
 * by their payload_type: purchase notifications call the registered PurchaseListener when received
 * and reopen the splash screen when tapped in the background, while news, document and health
 * notifications open the detail screen for the given id.
 */
package com.teltatro.chamkasupplier.application

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.teltatro.chamkasupplier.application.di.component.AppComponent
import com.teltatro.chamkasupplier.application.di.component.DaggerAppComponent
import com.teltatro.chamkasupplier.application.di.module.AppModule
import com.teltatro.chamkasupplier.sync.priv.HealthSync
import com.teltatro.chamkasupplier.sync.priv.NewsSync
import com.teltatro.chamkasupplier.ui.SplashActivity
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailActivity
import com.teltatro.chamkasupplier.util.lingver.Lingver
import com.teltatro.chamkasupplier.util.lingver.store.PreferenceLocaleStore
import com.teltatro.chamkasupplier.util.manager.FontManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.PayloadType
import com.facebook.drawee.backends.pipeline.Fresco
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.android.HasServiceInjector
import dagger.android.support.HasSupportFragmentInjector
import timber.log.Timber
import javax.inject.Inject

class App : Application(), HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector, HasBroadcastReceiverInjector,
        LifecycleObserver {

    /**
     * Filled by appComponent.inject in initAppComponent; reading any of these lateinit fields
     * before onCreate has reached that call throws.
     */
    @Inject
    lateinit var newsSync: NewsSync
    @Inject
    lateinit var healthSync: HealthSync
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var serviceInjector: DispatchingAndroidInjector<Service>
    @Inject
    lateinit var broadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    /**
     * Single receiver for purchase notifications; setListener replaces any earlier one, and with
     * none set a received purchase push is ignored.
     */
    private var listener: PurchaseListener? = null

    /**
     * Set only by the process lifecycle callbacks below; both start false, so until the first
     * ON_STOP a tapped purchase notification does not open the splash screen.
     */
    private var isForeGround: Boolean = false
    private var isBackGround: Boolean = false

    override fun activityInjector(): AndroidInjector<Activity> = activityInjector

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun serviceInjector(): AndroidInjector<Service> = serviceInjector

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> = broadcastReceiverInjector

    fun setListener(listener: PurchaseListener) {
        this.listener = listener
    }

    companion object {
        const val LANGUAGE_ENGLISH = "en"
        const val LANGUAGE_ENGLISH_COUNTRY = "US"
        const val LANGUAGE_KHMER = "km"
        const val LANGUAGE_KHMER_COUNTRY = "KH"
        const val LANGUAGE_RUSSIAN = "ru"
        const val LANGUAGE_RUSSIAN_COUNTRY = "RU"
        const val LANGUAGE_UKRAINIAN = "uk"
        const val LANGUAGE_UKRAINIAN_COUNTRY = "UA"
        /**
         * Assigned as the first step of onCreate so other code can reach the Application; the
         * private setter keeps that assignment inside this class.
         */
        lateinit var instance: App
            private set

        private lateinit var appComponent: AppComponent

        /**
         * Builds the component with an AppModule holding this app, injects the app's fields, and
         * also keeps the component in appComponent.
         */
        private fun initAppComponent(app: App): AppComponent {
            appComponent = DaggerAppComponent.builder().appModule(AppModule(app)).build()
            appComponent.inject(app)
            return appComponent
        }
    }

    private var activity: Activity? = null

    /**
     * Order matters: instance is assigned before anything else, the locale is fixed before fonts
     * and push handling are set up, and the Dagger injection fills the sync and injector fields
     * that the injector getters return.
     */
    override fun onCreate() {
        // Android StrictMode
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        // Android StrictMode
        super.onCreate()
        instance = this
        initLanguage()
        initTimber()
        initFresco()
        setDefaultFontStyle()
        initOneSignal()
        initAppComponent(this)

        // Android StrictMode
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // Android StrictMode

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * ProcessLifecycleOwner emits ON_STOP, after a short delay, once no activity of the app is
     * started, and ON_START when the first one starts again; these two callbacks keep the flags
     * opposite.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        isBackGround = true
        isForeGround = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        isForeGround = true
        isBackGround = false
    }

    /**
     * Runs on every start but only acts on first launch: with no "lang" entry in PrefManager it
     * switches the locale to Khmer (km, KH) and writes the resulting language code under "lang",
     * so later starts keep whatever locale the PreferenceLocaleStore holds.
     */
    private fun initLanguage() {
        val lingver = Lingver.init(this, PreferenceLocaleStore(this))
        // Default to Khmer when no language has been stored yet
        if (PrefManager.instance(this).getString("lang", null) == null) {
            lingver.setLocale(this, LANGUAGE_KHMER, LANGUAGE_KHMER_COUNTRY)
            PrefManager[PrefManager.instance(this), "lang"] = lingver.getLanguage()
        }
    }

    private fun initTimber() {
    }

    /**
     * Registers the push handlers below; notifications arriving while the app is open are still
     * shown in the tray, and the device is unsubscribed when the user turns notifications off.
     */
    private fun initOneSignal() {
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(NotificationReceivedHandler())
                .setNotificationOpenedHandler(NotificationOpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init()
    }

    private fun initFresco() {
        Fresco.initialize(this)
    }

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can load on
     * older platforms.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private fun setDefaultFontStyle() {
        FontManager.setDefaultFont(this, FontManager.SERIF, "kantumruy.ttf")
    }

    /**
     * JvmOverloads adds a Java overload that defaults to LENGTH_SHORT. The text is logged, then
     * the toast is posted to the main looper, so callers on background threads can use it.
     */
    @JvmOverloads
    fun showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
        Timber.d(text)
        Handler(Looper.getMainLooper()).post {
            applicationContext.let {
                val toast = Toast.makeText(it, text, duration)
                toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
                toast.show()
            }
        }
    }

    /**
     * Only purchase pushes matter here: when additionalData carries a payload_type equal to
     * PURCHASE_TRANSACTION_FROM_CHAMKA's code, the listener's onLoad runs; a missing key reads as
     * 0 through optInt.
     */
    private inner class NotificationReceivedHandler : OneSignal.NotificationReceivedHandler {
        override fun notificationReceived(notification: OSNotification) {
            val jo = notification.payload.additionalData
            if (jo != null) {
                if (jo.optInt("payload_type") == PayloadType.PURCHASE_TRANSACTION_FROM_CHAMKA.code) {
                    listener?.onLoad()
                }
            }
        }
    }

    /**
     * Runs when the user taps a notification. For a payload of type NEWS_DOCUMENT_HEALTH with id
     * 42 and type equal to FeedType.NEWS.code, it starts NewsFeedDetailActivity with extras id=42
     * and feed_type set to the NEWS code; a type matching none of the three branches starts
     * nothing.
     */
    private inner class NotificationOpenedHandler : OneSignal.NotificationOpenedHandler {
        override fun notificationOpened(result: OSNotificationOpenResult) {
            val payload = result.notification.payload
            val jo = payload.additionalData
            if (jo != null) {
                val payloadType = jo.optInt("payload_type")
                if (payloadType == PayloadType.NEWS_DOCUMENT_HEALTH.code) {
                    val remoteId = jo.optInt("id")
                    // optInt yields 0 for a missing or non-numeric id, so this skips payloads
                    // without a usable id.
                    if (remoteId > 0) {
                        val type = jo.optInt("type")
                        if (type == FeedType.NEWS.code) {
                            val i = Intent()
                            i.setClass(this@App, NewsFeedDetailActivity::class.java)
                            i.putExtra("id", remoteId)
                            i.putExtra("feed_type", FeedType.NEWS.code)
                            // The Application is not an activity context, so starting an activity
                            // from it needs FLAG_ACTIVITY_NEW_TASK.
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(i)
                        } else if (type == FeedType.DOCUMENT.code) {
                            val i = Intent()
                            i.setClass(this@App, NewsFeedDetailActivity::class.java)
                            i.putExtra("id", remoteId)
                            i.putExtra("feed_type", FeedType.DOCUMENT.code)
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(i)
                        } else if (type == FeedType.HEALTH.code) {
                            val i = Intent()
                            i.setClass(this@App, NewsFeedDetailActivity::class.java)
                            i.putExtra("id", remoteId)
                            i.putExtra("feed_type", FeedType.HEALTH.code)
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(i)
                        }
                    }
                } else if (payloadType == PayloadType.PURCHASE_TRANSACTION_FROM_CHAMKA.code) {
                    // A tapped purchase notification opens SplashActivity only while the app is
                    // backgrounded; in the foreground this handler does nothing further.
                    if (isBackGround) {
                        val intent = Intent()
                        intent.setClass(this@App, SplashActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
