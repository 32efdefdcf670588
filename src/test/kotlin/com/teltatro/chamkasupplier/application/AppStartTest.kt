/*
 * Robolectric tests run against the real App. The first test builds every activity, service and
 * receiver of the app's own packages that the manifest declares, plus two fragments, and checks
 * that the dependency graph can inject each of them. The other two tests start SplashActivity and
 * check which screen it opens next, depending on the signed-in flag in the default preferences.
 * Each test uses the application that Robolectric creates for it.
 */
package com.teltatro.chamkasupplier.application

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.pm.PackageManager
import com.teltatro.chamkasupplier.ui.SignInActivity
import com.teltatro.chamkasupplier.ui.SplashActivity
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryFragment
import com.teltatro.chamkasupplier.ui.newsfeed.SampleFragment
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import dagger.android.AndroidInjection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun componentInjectsEveryActivityServiceReceiverAndFragment() {
        assertNotNull(app.newsSync)
        val info = app.packageManager.getPackageInfo(app.packageName,
                PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS)
        // Components outside the com.teltatro packages, such as those merged in from libraries,
        // are skipped.
        val own = { name: String -> name.startsWith("com.teltatro") }
        val activities = info.activities.map { it.name }.filter(own)
        activities.forEach { name ->
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).get()
            // Only BaseActivity subclasses are injected, and appManager must be set afterwards.
            // Any other activity is only constructed.
            if (activity is BaseActivity) {
                app.activityInjector().inject(activity)
                assertNotNull(name, activity.appManager)
            }
        }
        info.services.map { it.name }.filter(own).forEach {
            @Suppress("UNCHECKED_CAST")
            AndroidInjection.inject(Robolectric.buildService(Class.forName(it) as Class<Service>).get())
        }
        // RestartAppAlarmReceiver is left out of injection and is not part of the count of 7
        // checked below.
        val receivers = info.receivers.map { it.name }.filter(own).filterNot { it.endsWith("RestartAppAlarmReceiver") }
        receivers.forEach { AndroidInjection.inject(Class.forName(it).newInstance() as BroadcastReceiver, app) }
        listOf(SampleFragment(), FeedByCategoryFragment()).forEach { app.supportFragmentInjector().inject(it) }
        // These counts are tied to the manifest. Adding or removing an own activity or receiver
        // makes the test fail until the number is changed.
        assertEquals(25, activities.size)
        assertEquals(7, receivers.size)
    }

    @Test
    fun splashOpensSignInWhenSignedOut() {
        assertEquals(SignInActivity::class.java.name, splashNext())
    }

    @Test
    fun splashOpensHomeWhenSignedIn() {
        // commit writes synchronously, so the flag is stored before the splash screen is built.
        PrefManager.instance(app).edit().putBoolean("usr_logged", true).commit()
        assertEquals(MainActivity::class.java.name, splashNext())
    }

    private fun splashNext(): String {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // nextStartedActivity is the first intent the app started and the test has not yet taken.
        // If the splash screen started nothing, this throws and the test fails.
        return shadowOf(app).nextStartedActivity.component!!.className
    }
}
