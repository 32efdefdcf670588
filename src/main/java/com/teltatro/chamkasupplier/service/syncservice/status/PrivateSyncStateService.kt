/*
 * A started service that schedules the one-minute repeating alarm of an injected
 * PrivateSyncStateReceiver on each start; binding is not supported.
 */
package com.teltatro.chamkasupplier.service.syncservice.status

import android.app.Service
import android.content.Intent
import android.os.IBinder

import dagger.android.AndroidInjection

import javax.inject.Inject

import timber.log.Timber

class PrivateSyncStateService : Service() {

    @Inject lateinit var alarmSyncReceiver : PrivateSyncStateReceiver

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? { return null }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.e("PrivateSyncStateService : onStartCommand")
        alarmSyncReceiver.setAlarm(this)
        // START_STICKY lets the system restart the service after it is killed, and that restart
        // schedules the alarm again.
        return Service.START_STICKY
    }
}
