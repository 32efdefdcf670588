/*
 * When the daily alarm fires, reads the stored current-weather data and shows a heads-up
 * notification describing today's weather. It also records in preferences that the push happened
 * and on which date. setAlarm reads that flag to schedule the alarm for about 06:59 each day. If
 * today's push is already done and that time has passed, the alarm moves to tomorrow.
 */
package com.teltatro.chamkasupplier.service.syncservice.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.teltatro.chamkasupplier.data.network.model.WeatherModel
import com.teltatro.chamkasupplier.service.syncservice.BaseBroadcastReceiver
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.extension.toActivityDateFormat
import com.teltatro.chamkasupplier.util.manager.NotificationManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager.get
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager.set
import com.teltatro.chamkasupplier.util.sealed.WeatherCondition
import dagger.android.AndroidInjection
import java.util.Calendar
import java.util.Date
import com.teltatro.chamkasupplier.R

class CurrentWeatherAlarmReceiver : BaseBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context) // injecting dependencies
        // A partial wake lock keeps the CPU running while the file is read and the notification is
        // posted.
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager // acquire WakeLock
        val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "")
        // The timeout releases the lock by itself after ten minutes, even if the release call
        // below is never reached.
        wl.acquire(10 * 60 * 1000L /*10 minutes*/)

        AppCommon.readFromFile(context, "resources", "current_weather", WeatherModel::class.java) { weatherModels ->
            if (weatherModels.isEmpty()) return@readFromFile
            val weatherModel = weatherModels[0]
            val weather = weatherModel.weather
            // A null or empty weather list is skipped the same way, leaving push_current
            // unchanged.
            if (weather?.isNotEmpty() == true) {
                val weatherItem = weather[0]
                PrefManager.instance(context)["push_current"] = true
                PrefManager.instance(context)["push_current_date"] = Date().toActivityDateFormat()
                // The message is the localized prefix followed by the description looked up from
                // the first item's icon code; `!!` throws if the icon is null.
                NotificationManager.getInstance(context).headsUpNotification(
                        message = (context.getString(R.string.msg_weather_today) + WeatherCondition.getDescriptionByCode(weatherItem.icon!!)))
            }
        }
        wl.release()
    }

    fun setAlarm(context: Context) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, CurrentWeatherAlarmReceiver::class.java)
        val alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0)
        // Today at 06:59:00.000, whatever the current time.
        var alarmTime = setDateForAlarmCurrentWeather()
        val todayPushed = PrefManager.instance(context).get<Boolean>("push_current") ?: false
        // Example: at 08:00 with push_current true, the alarm moves to 06:59 tomorrow. If the flag
        // is false, the time stays at today's 06:59, which is already past, so the alarm fires
        // soon.
        if (todayPushed && Calendar.getInstance().after(alarmTime)) {
            alarmTime.add(Calendar.DATE, 1)
        }
        // The system may batch this alarm, so it can fire later than the set time; it then repeats
        // about once a day.
        alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmTime.timeInMillis, AlarmManager.INTERVAL_DAY, alarmIntent)
    }
}
