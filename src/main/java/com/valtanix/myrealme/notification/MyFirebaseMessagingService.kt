/*
 * The app's FCM service; MessagingServiceBase injects its four fields before it starts. A new
 * token is sent to the server through the notification repository. A received message goes to the
 * notification center (a redeemed QR code as the RedemptionSuccess the dashboard waits for) and is
 * shown as a notification unless the user has turned notifications off. FCM calls both on a worker thread,
 * so they block until their work is done.
 */
package com.valtanix.myrealme.notification

import app.messaging.EventFlowHolder
import app.messaging.MessagingServiceBase
import app.messaging.RedemptionSuccess
import app.repository.NotificationRepository
import app.userdata.UserDataRepository
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notifications.NotificationHelper

class MyFirebaseMessagingService : MessagingServiceBase() {

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var messagingManager: NotificationHelper

    @Inject
    lateinit var notificationCenter: EventFlowHolder

    @Inject
    lateinit var userStore: UserDataRepository

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Without a session the repository sends nothing; the token goes up at the next login.
        runBlocking { notificationRepository.syncFcmToken(token, false) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val title = message.notification?.title ?: message.data["title"]
        val body = message.notification?.body ?: message.data["body"]
        // The server's message for a redeem code used at a store opens the dashboard's redemption
        // dialog; any other message only pings.
        val redeemed = message.data["notification_type"].orEmpty().contains("redeem")
        notificationCenter.channel.tryEmit(
            if (redeemed) {
                RedemptionSuccess(title, body, message.data["points"]?.toIntOrNull(), message.data["remaining_points"]?.toIntOrNull())
            } else {
                Unit
            }
        )
        if (runBlocking { userStore.userStore.first().isNotificationEnable }) {
            messagingManager.showNotification(title, body, message.data)
        }
    }
}
