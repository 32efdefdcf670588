/*
 * Posts a heads-up rain notification built from a cached five-day forecast, and schedules itself
 * to run about once a day. onReceive reads the saved models and lets WeatherUtil.predictRaining
 * build the message. When that message is non-empty, it stores the push_raining flag and date
 * before notifying. setAlarm reads that flag back when it chooses the first trigger time.
 */
package com.teltatro.chamkasupplier.service.syncservice.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager

import com.teltatro.chamkasupplier.data.network.model.ForecastXModel
import com.teltatro.chamkasupplier.service.syncservice.BaseBroadcastReceiver
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.extension.toActivityDateFormat
import com.teltatro.chamkasupplier.util.manager.NotificationManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager

import dagger.android.AndroidInjection

import timber.log.Timber

import java.util.Calendar
import java.util.Date

class RainForecastAlarmReceiver : BaseBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        AndroidInjection.inject(this, context)
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "")
        // The ten-minute timeout lets the lock lapse on its own even if the release below is never
        // reached.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
        AppCommon.readFromFile(context,
            "resources",
            "five_day_forecast",
            ForecastXModel::class.java
        ) { models ->
            if (models.isNotEmpty()) {
                WeatherUtil.predictRaining(context, models) {
                    // predictRaining hands back an empty string when no upcoming rain entry is
                    // left, so this check is what stops an empty notification.
                    if (it.isNotEmpty()) {
                        Timber.e(">>>> RainForecastAlarmReceiver : Going to push now")
                        with(PrefManager) {
                            // setAlarm reads this flag back to decide whether a start time already
                            // past today moves to tomorrow.
                            instance(context)["push_raining"] = true
                            instance(context)["push_raining_date"] = Date().toActivityDateFormat()
                        }
                        NotificationManager.getInstance(context).headsUpNotification(
                            message = it,
                            id = 10
                        )
                    }
                }
            }
        }
        wakeLock.release()
    }

    fun setAlarm(context: Context) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(context, RainForecastAlarmReceiver::class.java)
        val pi = PendingIntent.getBroadcast(context, 0, i, 0)
        val calendarRainingForecast = setDateForAlarmRainingForecast()
        var rainingForecasted = with(PrefManager) {
            instance(context).get<Boolean>("push_raining")
        }
        // An unset flag counts as false, so the start time is left unchanged and a time already
        // past goes to the alarm manager as is.
        if (rainingForecasted == null) {
            rainingForecasted = false
        }
        if (rainingForecasted) {
            //        Determine if this time is less than current current time
            //            if it is then add 1 day to it
            if (Calendar.getInstance().after(calendarRainingForecast)) {
                calendarRainingForecast.add(
                    Calendar.DATE,
                    1
                )
            }
        }

        // The repeat is inexact and daily, so the system may shift each delivery to batch it with
        // other alarms; RTC_WAKEUP wakes the device for it.
        am.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendarRainingForecast.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pi
        )
    }
}
