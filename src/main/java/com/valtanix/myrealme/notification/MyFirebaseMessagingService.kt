/*
 * The app's FCM service; MessagingServiceBase injects its four fields before it starts. A new
 * token is sent to the server through the notification repository. A received message pings the
 * notification center, so a screen that shows the unread count loads it again, and is shown as a
 * notification unless the user has turned notifications off. FCM calls both on a worker thread,
 * so they block until their work is done.
 */
package com.valtanix.myrealme.notification

import app.messaging.EventFlowHolder
import app.messaging.MessagingServiceBase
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
        notificationCenter.channel.tryEmit(Unit)
        val title = message.notification?.title ?: message.data["title"]
        val body = message.notification?.body ?: message.data["body"]
        if (runBlocking { userStore.userStore.first().isNotificationEnable }) {
            messagingManager.showNotification(title, body, message.data)
        }
    }
}
