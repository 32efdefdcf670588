/*
 * On device boot, starts the status-alarm service and the app alarm service, using plain service
 * starts below Android O and foreground starts from O on.
 */
package com.teltatro.chamkasupplier.service.syncservice.restart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.teltatro.chamkasupplier.service.syncservice.app.AppAlarmService
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusService

import timber.log.Timber

class RestartAppAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        Timber.e(">>>> RestartAppAlarmReceiver : onReceive")

        // Any other broadcast action only logs and returns.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {

            val alarmServiceStatusService = Intent(context, AlarmServiceStatusService::class.java)
            val appAlarmService = Intent(context, AppAlarmService::class.java)

            // An IllegalStateException from either start is caught so the receiver returns without
            // crashing; if the first start throws, the second service is not started.
            try {
                // O is API 26; from there on a background app has to use startForegroundService.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    context.startService(alarmServiceStatusService)
                    context.startService(appAlarmService)
                    Timber.e(">>>> RestartAppAlarmReceiver : onReceive : startService")
                }
                else {
                    context.startForegroundService(alarmServiceStatusService)
                    context.startForegroundService(appAlarmService)
                    Timber.e(">>>> RestartAppAlarmReceiver : onReceive : startForegroundService")
                }
            } catch (error: IllegalStateException) {
                error.localizedMessage
            }
        }
    }
}
