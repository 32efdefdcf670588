/*
 * Starts the one-minute public sync alarm on each start command, and START_STICKY lets the system
 * recreate the service, which schedules it again.
 */
package com.teltatro.chamkasupplier.service.syncservice.status

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class PublicSyncStateService : Service() {

    @Inject
    lateinit var alarmSyncReceiver: PublicSyncStateReceiver

    override fun onCreate() {
        // Injection runs before super.onCreate, so alarmSyncReceiver is set before onStartCommand
        // uses it.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.e("PublicSyncStateService : onStartCommand")
        alarmSyncReceiver.setAlarm(this)
        return START_STICKY
    }
}
