package com.teltatro.chamkasupplier.service.syncservice.status

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.teltatro.chamkasupplier.service.syncservice.BaseBroadcastReceiver
import com.teltatro.chamkasupplier.util.extension.isEarlier
import com.teltatro.chamkasupplier.util.extension.toActivityDateFormat
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager

import dagger.android.AndroidInjection

import java.util.Date

class AlarmServiceStatusReceiver : BaseBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {

        // prepare Dagger injection ( context Aware Component )
        AndroidInjection.inject(this, context)

        val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val partialWakeLockTag = ""
        val wakeLock: PowerManager.WakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, partialWakeLockTag)
        // The timeout of 10 minutes (600,000 ms) ends the hold even if the release below is never
        // reached.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)

        // current date and saved date are matched when finds earlier date from current date than clear the state result
        val currentStatePush: String? = PrefManager.instance(context).getString("push_current_date", null)
        // Both dates use the activity date format. A missing saved date leaves the flag unchanged.
        if (currentStatePush != null && currentStatePush.isEarlier(Date().toActivityDateFormat())) {
            PrefManager[PrefManager.instance(context), "push_current"] = false
        }

        // current date and saved date are matched when finds earlier date from current date than clear the state result
        val rainingPush: String? = PrefManager.instance(context).getString("push_raining_date", null)
        if (rainingPush != null && rainingPush.isEarlier(Date().toActivityDateFormat())) {
            PrefManager[PrefManager.instance(context), "push_raining"] = false
        }

        // Released on the normal path once both flags have been checked.
        wakeLock.release()
    }

    // repeats daily from the time given by setDateForResetAlarm()
    fun setAlarm(context: Context) {

        val daemon = Intent(context, AlarmServiceStatusReceiver::class.java)
        // Request code 0 with this explicit intent matches the PendingIntent from any earlier
        // call, so setting it again replaces that alarm instead of adding another.
        val pDaemon = PendingIntent.getBroadcast(context, 0, daemon, 0)

        val aManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The first run is at setDateForResetAlarm(), then about once a day. RTC_WAKEUP wakes the
        // device at that wall-clock time.
        aManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, setDateForResetAlarm().timeInMillis, AlarmManager.INTERVAL_DAY, pDaemon)
    }
}// end class
