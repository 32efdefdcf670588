/*
 * Builds and posts Android notifications of three kinds. Each public show method puts a fresh
 * NotificationCompat.Builder into the shared builder field, configures it, and then calls
 * buildNotification. That method reads the same field, adds the channel on API 26 and above,
 * attaches an optional tap intent, and posts the result. Because the field is shared, one show
 * call should finish before another starts on a different thread. The ids are fixed: 2 for plain,
 * 3 for message, and the caller's id or 100 for heads-up. A second post with the same id replaces
 * the one already showing.
 */
package com.teltatro.chamkasupplier.util.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.teltatro.chamkasupplier.R

/**
 * Manage Notification Handler
 */
class NotificationManager(private val context: Context) {

    /**
     * Builder of the notification being prepared
     */
    private var builder: NotificationCompat.Builder? = null

    /**
     * Companion object to create the SingletonHolder
     */
    companion object : SingletonHolder<NotificationManager, Context>(::NotificationManager)

    /**
     * Build Heads up notification
     */
    fun headsUpNotification(title: String? = null, message: String? = null, id: Int? = 1, service: Class<*>? = null) {
        /**
         * A new builder on every call keeps settings from an earlier notification from carrying
         * over.
         */
        builder = NotificationCompat.Builder(context)
        //Big Icon must be bitmaps
        builder!!.setSmallIcon(R.mipmap.ic_launcher)
        builder!!.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_chamka_green))
        if (title != null) builder!!.setContentTitle(title)
        if (message != null) builder!!.setContentText(message)
        builder!!.setAutoCancel(true)
        builder!!.setDefaults(Notification.DEFAULT_ALL)
        /**
         * High priority together with DEFAULT_ALL is what lets the notification appear heads-up
         * before API 26; from API 26 the channel importance decides.
         */
        builder!!.priority = NotificationCompat.PRIORITY_HIGH
        builder!!.setStyle(NotificationCompat.BigTextStyle())
        /**
         * The pattern is in milliseconds and alternates wait and vibrate, starting with a 0 ms
         * wait.
         */
        builder!!.setVibrate(longArrayOf(0, 100, 1000, 300, 200, 100, 500, 200, 100))
        /**
         * The parameter defaults to 1, but an explicit null becomes 100.
         */
        buildNotification(id ?: 100, service)
    }

    fun showNotification(title: String, message: String) {
        builder = NotificationCompat.Builder(context)
        builder!!.setSmallIcon(R.drawable.ic_chamka_green)
        builder!!.color = ContextCompat.getColor(context, R.color.colorPrimaryDark)

        builder!!.setContentTitle(title)
        builder!!.setContentText(message)

        builder!!.setAutoCancel(true)

        // Always id 2, so each call replaces the previous plain notification.
        buildNotification(2)
    }

    fun showMessageNotification(title: String, params: Map<String, String>, isHeadUp: Boolean = true) {
        builder = NotificationCompat.Builder(context)
        builder!!.setSmallIcon(R.drawable.ic_chamka_green)
        builder!!.setContentTitle(title)
        // Each map entry becomes one message, with the key as sender, the value as text and
        // timestamp 0. Messages follow the map's iteration order.
        val messagingStyle  = NotificationCompat.MessagingStyle("")
        for ((key, value) in params) {
            messagingStyle.addMessage(value, 0L, key)
        }
        // When isHeadUp is false, the notification keeps default priority and gets no default
        // sound or vibration.
        if (isHeadUp) {
            builder!!.setDefaults(Notification.DEFAULT_ALL)
            builder!!.priority = NotificationCompat.PRIORITY_HIGH
        }
        builder!!.setStyle(messagingStyle)
        builder!!.setAutoCancel(true)
        buildNotification(3)
    }

    fun clearNotification() {
        // cancelAll removes every notification this app has posted, not just the ones built here.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        manager.cancelAll()
    }

    private fun buildNotification(id: Int, service: Class<*>? = null) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        //If on Oreo then notification required a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // All three kinds share this channel, so on API 26 and above each gets high importance
            // and vibration. Creating it again with an existing id keeps the channel's importance
            // and only updates its name and description.
            val channel = NotificationChannel("channel_id",
                    "Head up Notification", android.app.NotificationManager.IMPORTANCE_HIGH)

            channel.setShowBadge(true)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.vibrationPattern = longArrayOf(0, 100, 1000, 300, 200, 100, 500, 200, 100)
            manager.createNotificationChannel(channel)
            // This must match the id of the channel created above, or the notification is not
            // shown on API 26 and above.
            builder!!.setChannelId("channel_id")
        }
        // Only headsUpNotification passes a class, so only it gets a tap action.
        if (service != null) {
            val intent = Intent(context, service)
            // The class is launched as an Activity. The fixed request code 1005 with
            // FLAG_UPDATE_CURRENT means each new intent overwrites the previous pending one.
            val pendingIntent = PendingIntent.getActivity(context, 1005, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            builder!!.setContentIntent(pendingIntent)
        }
        val notification = builder!!.build()
        // Posting with an id already in use updates that notification in place.
        manager.notify(id, notification)
    }

    /**
     * Lazily creates a single instance from a one-argument constructor and keeps it.
     */
    open class SingletonHolder<out T, in A>(private val constructor: (A) -> T) {
        @Volatile
        private var instance: T? = null

        fun getInstance(arg: A): T {
            // Same double-checked locking as DataManager's holder. The first Context given is
            // kept, and later arguments are ignored.
            return instance ?: synchronized(this) {
                instance ?: constructor(arg).also { instance = it }
            }
        }
    }
}
