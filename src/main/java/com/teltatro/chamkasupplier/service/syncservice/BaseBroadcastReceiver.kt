/*
 * Gives alarm receivers calendars set to fixed local times on the current day: 06:35, 06:45, 06:59
 * and 07:01, with seconds and milliseconds zeroed.
 */
package com.teltatro.chamkasupplier.service.syncservice

import android.content.BroadcastReceiver
import java.util.Calendar

abstract class BaseBroadcastReceiver : BroadcastReceiver() {

    fun setDateForResetAlarm(): Calendar = Calendar.getInstance().apply {
        // Starting from now keeps today's date, and the calls below replace only the time of day.
        // The result can already be past: at 09:00 it is 06:35 today, two hours ago. Callers must
        // check for this.
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR_OF_DAY, 6)
        set(Calendar.MINUTE, 35)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun setDateForAlarmSyncWeather(): Calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR_OF_DAY, 6)
        set(Calendar.MINUTE, 45)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun setDateForAlarmCurrentWeather(): Calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR_OF_DAY, 6)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun setDateForAlarmRainingForecast(): Calendar = Calendar.getInstance().apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR_OF_DAY, 7)
        set(Calendar.MINUTE, 1)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

}
