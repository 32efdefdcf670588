/*
 * A started service that schedules the daily status-reset alarm through an injected
 * AlarmServiceStatusReceiver each time it starts; binding returns null.
 */
package com.teltatro.chamkasupplier.service.syncservice.status

import android.app.Service
import android.content.Intent
import android.os.IBinder

import dagger.android.AndroidInjection

import javax.inject.Inject

class AlarmServiceStatusService : Service() {

    @Inject lateinit var alarmStatusReceiver: AlarmServiceStatusReceiver

    override fun onCreate() {
        // Injection must run before onStartCommand, which uses the injected receiver.
        AndroidInjection.inject(this) // prepare Dagger injection ( context Aware Component )
        super.onCreate()
    }

    override fun onBind(intent: Intent): IBinder? { return null }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        alarmStatusReceiver.setAlarm(this)
        return Service.START_STICKY
    }
}
