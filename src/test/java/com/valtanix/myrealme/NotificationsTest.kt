/*
 * Exercises push tokens and messages by calling onNewToken and onMessageReceived on a
 * MyFirebaseMessagingService built with Robolectric, then checks backend.log, posted system
 * notifications and the screens. Each test starts from a fresh install, and teardown signs out and
 * clears FCM's saved tokens through reflection. Token uploads are checked after 300 ms sleeps,
 * before backend.log is read. One backend serves the whole class and also answers the store till's
 * QR redemption, which the till helper posts to directly.
 */
package com.valtanix.myrealme

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.SuccessResult
import app.repository.RewardsRepository
import app.rewards2.PointsSummaryDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.valtanix.myrealme.data.model.request.GenerateQrCodeRequest
import com.valtanix.myrealme.notification.MyFirebaseMessagingService
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push tokens and messages, delivered to the app's messaging service as FCM would, and the notifications screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Before
    fun freshInstall() = AppRunner.freshInstall()

    /** Signs out, and FCM's token store (a static of the real library) forgets the tokens handed to it. */
    @After
    fun signOut() {
        AppRunner.signOut()
        // getStore and deleteAll are non-public, so both are reached by reflection; deleting the
        // saved tokens keeps one test's token out of the next.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }.invoke(null, app)!!
        store.javaClass.getDeclaredMethod("deleteAll").apply { isAccessible = true }.invoke(store)
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = (app as MyRealmeApplication).generatedComponent() as SingletonComponentImpl
    /**
     * Builds and creates a new service instance on every call.
     */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** FCM keeps a token in its own store before it hands it to onNewToken; getToken then answers with it. */
    private fun hostReceivesToken(token: String) {
        val messaging = FirebaseMessaging.getInstance()
        // Calls a declared method reflectively; each pair gives one parameter type and its
        // argument.
        fun call(owner: Any?, type: Class<*>, name: String, vararg args: Pair<Class<*>, Any?>): Any? =
            type.getDeclaredMethod(name, *args.map { it.first }.toTypedArray()).apply { isAccessible = true }
                .invoke(owner, *args.map { it.second }.toTypedArray())
        val store = call(null, FirebaseMessaging::class.java, "getStore", Context::class.java to app)!!
        val metadata = FirebaseMessaging::class.java.getDeclaredField("metadata").apply { isAccessible = true }.get(messaging)!!
        val subtype = call(messaging, FirebaseMessaging::class.java, "getSubtype") as String
        // Subtype, sender id and app version are read from the library itself, so saveToken files
        // the token under the key getToken looks up.
        val sender = call(null, metadata.javaClass, "getDefaultSenderId", com.google.firebase.FirebaseApp::class.java to com.google.firebase.FirebaseApp.getInstance()) as String
        val version = call(metadata, metadata.javaClass, "getAppVersionCode") as String
        call(store, store.javaClass, "saveToken", String::class.java to subtype, String::class.java to sender,
            String::class.java to token, String::class.java to version)
        // The service hears of the token only after the store holds it.
        service().onNewToken(token)
    }

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aNewTokenReachesTheServerWhenSignedInAndAtTheNextLoginWhenNot() {
        hostReceivesToken("tok-out")
        // The sleep gives any upload time to reach the log; while signed out, nothing may be sent.
        Thread.sleep(300)
        assertFalse("fcm token tok-out" in backend.log)
        // Signing in then sends the token saved earlier, so its log line names the signed-in
        // account.
        AppRunner.signIn()
        Thread.sleep(300)
        assertTrue("fcm token tok-out for demo@example.com" in backend.log)
        // While signed in, a new token goes to the server right away.
        hostReceivesToken("tok-in")
        Thread.sleep(300)
        assertTrue("fcm token tok-in for demo@example.com" in backend.log)
    }

    @Test
    fun aPushMessageShowsANotificationThatOpensItsTargetUnlessNotificationsAreOff() {
        AppRunner.signIn()
        // The data carries a title, a body, a notification type and the id of the item it refers
        // to.
        service().onMessageReceived(message("title" to "Launch meetup", "body" to "Join us.", "notification_type" to "event", "reference_id" to "evt_launch"))
        val shown = posted().single()
        assertEquals("Launch meetup", shown.extras.getString("android.title"))
        // The notification's content intent is started and followed, and must end on the detail of
        // the referenced event.
        val opened = AppRunner.follow(AppRunner.start(shadowOf(shown.contentIntent).savedIntent))
        val detail = AppRunner.screen(opened)
        assertTrue(detail is EventDetailFragment)
        assertTrue("Launch meetup" in AppRunner.texts(detail.requireView()))

        // With notifications turned off in the user store, a new message posts nothing, so the
        // count stays at one.
        runBlocking { component.userStoreProvider.get().setNotificationEnabled(false) }
        service().onMessageReceived(message("title" to "Muted", "notification_type" to "poll", "reference_id" to "pol_color"))
        assertEquals(1, posted().size)
    }

    @Test
    fun aCodeRedeemedAtAStoreOpensTheRedemptionDialogOnTheDashboard() {
        AppRunner.signIn()
        hostReceivesToken("tok-till")
        val dashboard = AppRunner.launch() as FragmentActivity
        val rewards = component.userDataRepositoryProvider.get() as RewardsRepository
        val code = runBlocking {
            (rewards.safeApiCall { rewards.rewardsApiService.generateQrCode(GenerateQrCodeRequest(20)) } as SuccessResult).data.qrToken
        }
        val unread = { (runBlocking { component.notificationRepositoryProvider.get().getUnreadCount() } as SuccessResult).data }
        val before = unread()
        // The till's redemption must succeed and add exactly one unread notification on the
        // server.
        assertEquals(200, till(code!!))
        assertEquals(before + 1, unread())
        // The backend logs each push as PUSH, the token and a JSON payload; the last one for this
        // token is replayed.
        val push = Regex("PUSH tok-till (\\{.*\\})").findAll(backend.log).last().groupValues[1]
        // Each payload key becomes a string pair, and the pairs go to onMessageReceived as FCM
        // would deliver the push.
        val data = JSONObject(push).let { json -> json.keys().asSequence().map { it to json.getString(it) }.toList() }
        service().onMessageReceived(message(*data.toTypedArray()))
        AppRunner.settle()
        val dialog = dashboard.supportFragmentManager.findFragmentByTag("QrRedemptionSuccessDialog") as PointsSummaryDialog
        val texts = AppRunner.texts(dialog.requireView())
        assertTrue("Points redeemed" in texts)
        assertTrue("20" in texts)
        // Scanning the same code again gets 409, so a code redeems only once.
        assertEquals(409, till(code))
    }

    @Test
    fun theNotificationsScreenGroupsTheListMarksItReadOnTheServerAndOpensARow() {
        AppRunner.signIn()
        val dashboard = AppRunner.launch()
        // Home's check finds unread notifications and loads the list again a minute later.
        val loads = { Regex("GET /api/mobile/app/notifications\\?").findAll(backend.log).count() }
        val loaded = loads()
        // Sixty-one seconds clears the one-minute delay with a second to spare.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        AppRunner.settle()
        assertEquals(loaded + 1, loads())
        (AppRunner.openTab(dashboard, R.id.profileFragment) as ProfileFragment).binding!!.footerLayout.performClick()
        AppRunner.settle()
        val screen = AppRunner.screen(dashboard) as NotificationsFragment
        // Each row is a date header or an item, mapped to its label or item title; any other row
        // type fails the cast.
        val rows = screen.adapter.currentList.map { (it as? model.NotificationHeaderRow)?.label ?: (it as model.NotificationItemRow).item.title }
        // Only the last four rows are compared: each header comes before its day's items, and the
        // later day comes first.
        assertEquals(listOf("01 Mar 2025", "Launch meetup", "10 Jan 2025", "Welcome!"), rows.takeLast(4))
        // Opening the screen marks everything read on the server, so the unread count returns
        // zero.
        val unread = runBlocking { component.notificationRepositoryProvider.get().getUnreadCount() }
        assertEquals(0, (unread as SuccessResult).data)

        // rows.size - 3 is the item under the later header; with eight rows that is index 5, and
        // clicking it opens the event detail.
        screen.binding.itemsList.findViewHolderForAdapterPosition(rows.size - 3)!!.itemView.performClick()
        AppRunner.settle()
        assertTrue(AppRunner.screen(dashboard) is EventDetailFragment)
        // Finishing the dashboard ends the test with no screen left running.
        dashboard.finish()
        AppRunner.settle()
    }

    /** The store's till scanning [code]: the status the stand-in answers. */
    private fun till(code: String): Int {
        // Posts the QR token as a JSON body straight to the backend's store endpoint, outside the
        // app.
        val connection = URL("http://127.0.0.1:${backend.port}/store/qr-code/redeem").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"qr_token\":\"$code\"}".toByteArray()) }
        // The status is read first; the 300 ms sleep then gives any push the server sends time to
        // reach the log.
        return connection.responseCode.also { Thread.sleep(300) }
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }
}
