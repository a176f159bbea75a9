/*
 * Turns each incoming Firebase Cloud Messaging message into one system notification that opens the
 * app's launcher activity. onMessageReceived picks the text to show. A non-empty "message" entry
 * in the data payload comes first, and the body of the notification part is the fallback. Either
 * way it passes the full data map to showNotification, which copies that map into the launch
 * intent's extras. Because every notification uses id 0 and request code 0, a new message replaces
 * the one already shown.
 */
package fr.ralnelor.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fr.ralnelor.R
import timber.log.Timber

class LpmFirebaseMessagingService : FirebaseMessagingService() {

    private val channelId = "lpmChannel"
    private val channelName = "General"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: %s", remoteMessage.data)
            // Only a non-empty "message" value is used; the return keeps the notification block
            // below from posting the same message a second time.
            if (remoteMessage.data["message"] != null && remoteMessage.data["message"].isNullOrEmpty().not()) {
                showNotification(
                    remoteMessage.data["message"],
                    remoteMessage.data
                )
                return
            }
        }
        // Reached when the data has no usable "message"; if there is also no notification part,
        // nothing is shown.
        remoteMessage.notification?.let {
            Timber.d("Message Notification Body: %s", it.body)
            showNotification(
                it.body,
                remoteMessage.data
            )
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("FCMToken received")
        super.onNewToken(token)
    }

    private fun showNotification(body: String?, data: Map<String, String>?) {

        // Channels exist only from Android O, and the channel must be registered before a
        // notification built with channelId is posted, so it is created on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.enableVibration(true)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }

        val notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        // The same text serves as both title and content, so a null body leaves both empty.
        notificationBuilder.setContentTitle(body)
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setDefaults(
            NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS
        )
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentText(body)

        // Each data entry becomes a string extra, so the launched activity can read the payload
        // keys directly.
        val extras = Bundle()
        if (!data.isNullOrEmpty()) {
            for ((bundleKey, value) in data) {
                extras.putString(bundleKey, value)
            }
        }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val taskStackBuilder = TaskStackBuilder.create(this)
        val launcherIntent = packageManager.getLaunchIntentForPackage(
            packageName
        )

        // The extras reach the app only through this intent; without a launch intent the stack
        // stays empty.
        if (launcherIntent != null) {
            launcherIntent.putExtras(extras)
            taskStackBuilder.addNextIntent(launcherIntent)
        }

        // FLAG_UPDATE_CURRENT makes the pending intent for request code 0 carry the latest extras
        // instead of those from an earlier message.
        val flag = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val pendingIntent = taskStackBuilder.getPendingIntent(0, flag)!!
        notificationBuilder.setContentIntent(pendingIntent)
        manager.notify(0, notificationBuilder.build())
    }
}
