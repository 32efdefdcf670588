/*
 * Reacts to each connectivity broadcast by telling a shared listener whether a network is
 * connected, then asks the private sync to push to the server.
 */
package com.teltatro.chamkasupplier.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.teltatro.chamkasupplier.sync.priv.PrivateSync
import com.teltatro.chamkasupplier.util.manager.AppManager
import com.teltatro.chamkasupplier.util.manager.network.ConnectionListener
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class ConnectivityReceiver : BroadcastReceiver() {

    companion object {
        /**
         * A companion-object slot shared by every receiver instance; when it is null, the
         * notification is simply skipped.
         */
        var connectionListener: ConnectionListener? = null
    }

    @Inject
    lateinit var appManager: AppManager
    @Inject
    lateinit var privateSync: PrivateSync

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        Timber.d("===>Start Observe Network")
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // No active network gives null here, which counts as disconnected.
        val isConnected = activeNetwork?.isConnected ?: false
        connectionListener?.listenConnection(isConnected)
        // Runs on every broadcast, connected or not; `!!` throws if appEnv is null.
        privateSync.syncToServer(appManager.appEnv!!)
    }
}
