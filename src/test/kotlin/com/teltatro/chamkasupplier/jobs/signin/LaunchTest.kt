/*
 * Checks a cold start with a signed-in flag and a DEV environment code already stored. The splash
 * screen starts three background services in a fixed order, restores DEV into its app manager,
 * opens home and finishes itself.
 */
package com.teltatro.chamkasupplier.jobs.signin

import com.teltatro.chamkasupplier.service.ConnectivityService
import com.teltatro.chamkasupplier.service.syncservice.app.AppAlarmService
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusService
import com.teltatro.chamkasupplier.ui.SplashActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LaunchTest : SignInJobTest() {

    @Test
    fun splashStartsServicesRestoresEnvAndOpensHomeWhenSignedIn() {
        PrefManager.instance(app).edit().putBoolean("usr_logged", true).putInt("app_env", AppEnv.DEV.code).commit()
        val splash = launch(SplashActivity::class.java)

        // nextStartedService removes each intent it returns, so the sequence drains the started
        // services in order and stops at the first null.
        val services = generateSequence { shadowOf(app).nextStartedService?.component?.className }.toList()
        // The lists are compared in order, so starting the same services in another order fails.
        assertEquals(listOf(ConnectivityService::class.java, AlarmServiceStatusService::class.java, AppAlarmService::class.java).map { it.name }, services)
        // The environment comes from the code stored under app_env before launch, not from a
        // default.
        assertEquals(AppEnv.DEV, splash.appManager.appEnv)
        assertEquals(MainActivity::class.java.name, nextScreen())
        assertTrue(splash.isFinishing)
    }
}
