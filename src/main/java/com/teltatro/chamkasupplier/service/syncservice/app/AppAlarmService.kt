/*
 * On each start, schedules the daily alarms of three injected receivers (current weather, weather
 * sync and rain forecast), then asks to be recreated if killed.
 */
package com.teltatro.chamkasupplier.service.syncservice.app

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.android.AndroidInjection
import javax.inject.Inject

class AppAlarmService : Service() {

    @Inject
    lateinit var pushCurrentReceiver: CurrentWeatherAlarmReceiver
    @Inject
    lateinit var syncWeatherReceiver: WeatherSyncAlarmReceiver
    @Inject
    lateinit var pushRainingReceiver: RainForecastAlarmReceiver

    override fun onCreate() {
        AndroidInjection.inject(this) // injecting dependencies
        super.onCreate()
    }

    /**
     * The service cannot be bound; clients only start it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        pushCurrentReceiver.setAlarm(this)
        syncWeatherReceiver.setAlarm(this)
        pushRainingReceiver.setAlarm(this)
        return START_STICKY
    }
}
