/*
 * Runs a weather sync from the server when its daily alarm fires, and schedules that alarm.
 * onReceive needs appManager and weatherSync injected first, then decrypts the stored token and
 * starts the sync while holding a partial wake lock. setAlarm picks the first trigger time and
 * hands it to AlarmManager.
 */
package com.teltatro.chamkasupplier.service.syncservice.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.teltatro.chamkasupplier.service.syncservice.BaseBroadcastReceiver
import com.teltatro.chamkasupplier.sync.WeatherSync
import com.teltatro.chamkasupplier.util.manager.AppManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography

import dagger.android.AndroidInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.Calendar

import javax.inject.Inject

class WeatherSyncAlarmReceiver : BaseBroadcastReceiver() {

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var weatherSync: WeatherSync

    override fun onReceive(context: Context, intent: Intent?) {
        // Fills the two lateinit fields; reading appManager before this line would throw.
        AndroidInjection.inject(this, context)
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "")
        // The ten-minute timeout frees the lock even if the sync stream never finishes; otherwise
        // doFinally releases it on success, error or disposal.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)

        val token = KeyStoreCryptography.decrypt(context, appManager.token)
        // Work runs on the io scheduler. The result is only logged and is not retried here. The
        // wake lock is held until the sync ends.
        this.weatherSync.execSyncFromServer("", AppEnv.PROD, token)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally { wakeLock.release() }
            .subscribe(
                {
                    Timber.e(">>>> WeatherSyncAlarmReceiver : Sync weather Completed")
                },
                {
                    Timber.e(it.localizedMessage)
                })
    }

    fun setAlarm(context: Context) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(context, WeatherSyncAlarmReceiver::class.java)
        val pi = PendingIntent.getBroadcast(context, 0, i, 0)
        val calendarWeatherSyncService = setDateForAlarmSyncWeather()
        // If today's sync time has already passed, the first trigger moves to the same time
        // tomorrow, so a past start time is not handed to the alarm manager.
        if (Calendar.getInstance().after(calendarWeatherSyncService)) {
            calendarWeatherSyncService.add(
                Calendar.DATE,
                1
            )
        }
        am.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendarWeatherSyncService.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pi
        )
    }
}
