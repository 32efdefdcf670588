/*
 * Keeps the shared preference flag "able_pub_sync" cleared on a one-minute cycle: setAlarm
 * schedules a repeating broadcast to this receiver, and each broadcast sets the flag to false,
 * which WeatherSync reads as permission to fetch again.
 */
package com.teltatro.chamkasupplier.service.syncservice.status

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.teltatro.chamkasupplier.service.syncservice.BaseBroadcastReceiver
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import dagger.android.AndroidInjection
import timber.log.Timber

class PublicSyncStateReceiver : BaseBroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)
        Timber.e("PublicSyncReceiver : onReceive")
        try {
            with(PrefManager) {
                // Written on every firing; a null context throws here and is only logged by the
                // catch below.
                instance(context!!).set("able_pub_sync", false)
            }
        } catch (ex: Exception) {
            Timber.e(ex.localizedMessage)
        }
    }

    /**
     * sync alarm check 1 minute
     */
    fun setAlarm(context: Context) {
        val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val mAlarmSyncIntent = Intent(context, this::class.java)
        // Request code 0 with the same explicit intent yields the same PendingIntent on each call,
        // so setting the alarm again replaces the earlier one.
        val mAlarmSyncPending = PendingIntent.getBroadcast(
            context,
            0,
            mAlarmSyncIntent,
            0
        )
        mAlarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis(),
            60000L,
            mAlarmSyncPending
        )
    }
}
