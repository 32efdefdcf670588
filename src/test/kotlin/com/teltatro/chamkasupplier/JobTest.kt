package com.teltatro.chamkasupplier

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import com.teltatro.chamkasupplier.application.App
import com.teltatro.chamkasupplier.ui.SignInActivity
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager
import kotlinx.android.synthetic.main.activity_sign_in.*
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stub.StartApp
import stub.StubServer

/** Base of the job tests: the app as Robolectric starts it, with the stub server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {

    lateinit var server: StubServer
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServer() {
        server = StubServer.start()
    }

    @After
    fun stopServer() = server.stop()

    fun <T : Activity> launch(cls: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, cls)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return open(intent)
    }

    /** Opens [intent] as Android would, its activity set up and settled. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
    }

    fun settle(millis: Long = 1500) = StartApp.settle(millis)

    /** The connectivity that the app's NetworkManager reads (a process-wide singleton, kept from the first test's App). */
    fun network() = shadowOf((NetworkManager::class.java.getDeclaredField("app").apply { isAccessible = true }
            .get(NetworkManager.getInstance(app)) as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    fun offline() = network().setActiveNetworkInfo(null)

    @After
    fun online() = network().setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

    fun texts(activity: Activity) = StartApp.texts(activity.window.decorView)

    /** The text of the snackbar the screen shows, if any. */
    fun snackbar(activity: Activity): String? =
            activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    fun click(view: View) {
        view.performClick()
        settle()
    }

    /** The next screen the app opened, as a class name. */
    fun nextScreen(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** Signs in through the sign-in screen, as a person would. */
    fun signIn(username: String = "supplier01", password: String = "secret123") {
        val screen = launch(SignInActivity::class.java)
        screen.edt_phone.setText(username)
        screen.edt_password.setText(password)
        click(screen.btn_login)
        settle()
    }
}
