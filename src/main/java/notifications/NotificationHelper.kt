/*
 * Posts the app's push notifications. start creates the channel they go to, which is also the
 * channel FCM uses for the notifications it shows by itself while the app is in the background;
 * the messaging service hands each message it receives to showNotification.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valtanix.myrealme.R
import java.util.concurrent.atomic.AtomicInteger

class NotificationHelper(private val context: Context) {

    private val channelId = context.getString(R.string.notification_channel_id)

    private val notificationManager = NotificationManagerCompat.from(context)

    // Each notification gets its own id, so a new one does not replace the one before.
    private val nextId = AtomicInteger(0)

    fun start() {
        val channel = NotificationChannel(
            channelId,
            context.getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = context.getString(R.string.notification_channel_description)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * The message's data goes into the launch intent's extras as it stands, as FCM does for the
     * notifications it shows itself, so NotificationIntents finds the target either way.
     */
    fun showNotification(title: String?, body: String?, data: Map<String, String>) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        val id = nextId.incrementAndGet()
        val pendingIntent = PendingIntent.getActivity(
            context,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(id, notification)
    }
}
