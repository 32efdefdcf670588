package com.teltatro.chamkasupplier.util.manager

import android.app.ActivityManager
import android.content.Context

object ServiceManager {

    /**
     * True when a service of class cls is among this device's running services.
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, cls: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == cls.name }
    }
}
