/*
 * Starts the background services, restores the saved app environment, and then sends the user to
 * MainActivity or SignInActivity. ConnectivityService is started on every launch. The two alarm
 * services start only when ServiceManager reports them not running. The environment comes from the
 * "app_env" preference that SignInActivity writes after a successful login.
 */
package com.teltatro.chamkasupplier.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.service.ConnectivityService
import com.teltatro.chamkasupplier.service.syncservice.app.AppAlarmService
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusService
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.util.extension.startActivity
import com.teltatro.chamkasupplier.util.manager.ServiceManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import timber.log.Timber

class SplashActivity : BaseActivity() {

    override fun onNetworkChanged(isConnected: Boolean) {

    }

    override fun setPresenter() {

    }

    override fun onCompleted() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val connectivityService = Intent(this, ConnectivityService::class.java)
        val serverStatus = Intent(this, AlarmServiceStatusService::class.java)
        val appAlarmService = Intent(this, AppAlarmService::class.java)
        // An IllegalStateException from any startService call is only logged. The services after
        // the failing one are skipped, but the environment restore and the routing below still
        // run.
        try {
            startService(connectivityService)
            if (!ServiceManager.isServiceRunning(this,
                    AlarmServiceStatusService::class.java)) {
                startService(serverStatus)
            }
            if (!ServiceManager.isServiceRunning(this,
                    AppAlarmService::class.java)) {
                startService(appAlarmService)
            }
        }catch (error: IllegalStateException){
            Timber.e(error.localizedMessage)
        }

        // If the preference yields its -1 default, that -1 is passed to AppEnv.getAppEnv. PROD is
        // chosen only when the result is null.
        val prefEnv: Int? = PrefManager.instance(this).getInt("app_env", -1)
        if (prefEnv != null) {
            appManager.appEnv = AppEnv.getAppEnv(prefEnv)
        } else {
            appManager.appEnv = AppEnv.PROD
        }

        // The route depends on appManager.isLogged, which SignInActivity sets to true after a
        // successful login.
        if (appManager.isLogged) {
            startActivity(MainActivity::class.java, true)
        } else {
            startActivity(SignInActivity::class.java, true)
        }
       
    }

    // Tries the known OPPO/ColorOS auto-start settings screens in turn
    private fun initOPPO() {
        // Each fallback runs only if the previous startActivity threw. If all three throw, the
        // last exception's message is shown as a toast. On other manufacturers nothing happens.
        if ((Build.MANUFACTURER.equals("oppo", ignoreCase = true))) {
            try {
                val intent = Intent()
                intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")
                startActivity(intent)
            } catch (ex: Exception) {
                try {
                    val intent = Intent()
                    intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")
                    startActivity(intent)
                } catch (ex1: Exception) {
                    try {
                        val intent = Intent()
                        intent.setClassName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity")
                        startActivity(intent)
                    } catch (ex2: Exception) {
                        showToast(ex2.localizedMessage)
                    }
                }
            }
        }
    }

}
