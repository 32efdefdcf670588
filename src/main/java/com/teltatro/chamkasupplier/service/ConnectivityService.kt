/*
 * Keeps the injected connectivity receiver registered for connectivity-change broadcasts while the
 * service runs, and unregisters it when the service is destroyed.
 */
package com.teltatro.chamkasupplier.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.IBinder
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class ConnectivityService : Service() {
    @Inject
    lateinit var connectivity: ConnectivityReceiver

    private var mIntentFilter: IntentFilter? = null
    override fun onCreate() {
        // Injection happens before super.onCreate, so the receiver field is set before
        // onStartCommand uses it.
        AndroidInjection.inject(this) // injecting dependencies
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d(">>>ConnectivityService : onStartCommand")
        mIntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Each start command builds a new filter and registers the same receiver again.
        registerReceiver(connectivity, mIntentFilter)
        // START_STICKY asks the system to recreate the service if it is killed.
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // catching it lets shutdown continue.
            unregisterReceiver(connectivity)
        } catch (e: IllegalArgumentException) {
            e.localizedMessage
        }
        super.onDestroy()
    }
}
