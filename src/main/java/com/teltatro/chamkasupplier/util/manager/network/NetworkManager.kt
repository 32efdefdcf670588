/*
 * Answers whether the device has a connected network and shows or removes one tagged network alert
 * dialog on an activity. The companion is also a lazy singleton factory, so callers reach the
 * shared instance through getInstance with the Application. The dialog helpers work only through
 * the activity's fragment manager and the "InternetDialogFragment" tag.
 */
package com.teltatro.chamkasupplier.util.manager.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AppCompatActivity

class NetworkManager(private val app: Application) {

    companion object : SingletonHolder<NetworkManager, Application>({ NetworkManager(it) }) {
        private const val ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
        private var dialog: NetworkAlertDialog? = null
        fun showNotification(activity: AppCompatActivity) {
            val fragmentManager = activity.supportFragmentManager

            // Clearing first keeps repeated calls from stacking several dialogs under the same
            // tag.
            hideNotification(activity)

            val alertDialog = NetworkAlertDialog()
            alertDialog.show(fragmentManager, "InternetDialogFragment")
            dialog = alertDialog
        }

        fun hideNotification(activity: AppCompatActivity) {
            val fragmentManager = activity.supportFragmentManager
            // Searches by tag instead of trusting the stored field, so a dialog that is attached
            // but no longer held in the field is still found.
            dialog = fragmentManager.findFragmentByTag("InternetDialogFragment") as NetworkAlertDialog?

            dialog?.let {
                // Allowing state loss lets removal run after the activity has saved its state,
                // when a plain commit would throw.
                fragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
        }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Null means no active network; a non-null info that is not connected also yields false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
        private val creator: (A) -> T = creator
        @Volatile
        private var instance: T? = null

        /**
         * Only the first caller's argument builds the instance, and later arguments are ignored.
         * The locked re-read stops two racing threads from both creating one.
         */
        fun getInstance(arg: A): T {
            val i = instance
            if (i != null) {
                return i
            }

            return synchronized(this) {
                val i2 = instance
                if (i2 != null) {
                    i2
                } else {
                    val created = creator(arg)
                    instance = created
                    created
                }
            }
        }
    }
}
