/*
 * Each test starts its own backend through withBackend on an edited copy of the seed, so update
 * and campaign data differ per test and no class-level server is shared. Two seed edits drive
 * every case: update sets the latest and minimum versions, and offer activates the first campaign
 * and leaves only one item with weight, fixing what the wheel gives. Tests find the dialogs home
 * opens by their tags in its child fragment manager, act on their views, and check both screens
 * and backend.log lines.
 */
package com.valtanix.myrealme

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.luckydraw.AwardClaimDialog
import app.luckydraw.AwardDetailFragment
import app.luckydraw.AwardHistoryFragment
import app.luckydraw.LuckyDrawAwardFragment
import app.luckydraw.LuckyDrawDialogFragment
import app.ui.screens.MessageDialogFragment
import app.ui.screens.UpdateDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.home.lucky.LuckyDrawWheelView
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home screen's update prompt, the lucky-draw wheel and its awards, each against a stand-in
 * started on a copy of the seed that offers an update or a campaign.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyDrawTest {

    /** Starts the stand-in on the seed as [edit] changes it, signs in, runs [body], signs out. */
    private fun withBackend(edit: (JSONObject) -> Unit, body: (Backend) -> Unit) {
        // The server starts before sign-in so sign-in has a server to reach; the finally block
        // signs out and closes it even when the body fails.
        val backend = Backend.startOnSeed(edit)
        try {
            AppRunner.signIn()
            body(backend)
        } finally {
            AppRunner.signOut()
            backend.close()
        }
    }

    private fun JSONObject.update(latest: String, minimum: String) {
        // Only these three fields change. The tests pair latest 1.1.0 with minimum 1.0.0 for an
        // optional prompt and 1.1.0 with 1.1.0 for a forced one.
        getJSONObject("app_update").put("latest_version", latest).put("min_supported_version", minimum)
            .put("release_notes", "A smoother wheel.")
    }

    /** The campaign runs and the wheel can only give [itemId]. */
    private fun JSONObject.offer(itemId: String) {
        // Only the first campaign is edited; getJSONObject(0) throws if the seed has none.
        val campaign = getJSONObject("lucky_draw").getJSONArray("campaigns").getJSONObject(0).put("is_active", true)
        val items = campaign.getJSONArray("items")
        // The chosen id gets weight 1 and every other item 0; offer("ldi_pts100") turns the four
        // items into 0, 1, 0, 0, and an unknown id leaves them all at 0.
        for (i in 0 until items.length()) items.getJSONObject(i).put("weight", if (items.getJSONObject(i).getString("id") == itemId) 1 else 0)
    }

    /**
     * Takes the first HomeFragment among the activity's fragments, so a dialog or screen on top
     * doesn't break the lookup.
     */
    private fun home(activity: Activity) = AppRunner.fragments(activity).filterIsInstance<HomeFragment>().first()

    /**
     * Casts the child fragment with that tag to T; a missing tag gives null, and the cast throws.
     */
    private inline fun <reified T> dialog(home: HomeFragment, tag: String) = home.childFragmentManager.findFragmentByTag(tag) as T

    private fun pullToRefresh(home: HomeFragment) {
        // The same reflective onRefresh call as in HomeTest, here without setting the spinner
        // first.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(home.binding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRunner.settle()
    }

    /** Spins the wheel the home screen opened and lets it land. */
    private fun spin(home: HomeFragment): LuckyDrawWheelView {
        val wheelDialog = dialog<LuckyDrawDialogFragment>(home, "LuckyDrawDialog")
        val wheel = wheelDialog.binding.wheelView
        // The spin request settles, then the main looper clock moves six seconds so the wheel can
        // finish; a longer animation would leave the dialog added and fail the check below.
        wheelDialog.requireView().requireViewById<View>(R.id.luckyDrawSpin).performClick()
        AppRunner.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        AppRunner.settle()
        assertFalse(wheelDialog.isAdded)
        return wheel
    }

    /** Opens the notifications from the profile and taps the one titled [title]. */
    private fun tapNotification(dashboard: Activity, title: String) {
        (dashboard as DashboardActivity).requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav)
            .selectedItemId = R.id.profileFragment
        AppRunner.settle()
        (AppRunner.screen(dashboard) as ProfileFragment).binding!!.footerLayout.performClick()
        AppRunner.settle()
        val list = AppRunner.screen(dashboard).requireView().requireViewById<RecyclerView>(R.id.notificationsList)
        (0 until list.childCount).map { list.getChildAt(it) }.first { title in AppRunner.texts(it) }.performClick()
        AppRunner.settle()
    }

    @Test
    fun aNewerVersionOpensTheUpdatePromptWithItsNotesAndStoreLink() = withBackend({ it.update("1.1.0", "1.0.0") }) {
        val dashboard = AppRunner.launch()
        // Home opens the prompt at launch because the seeded latest version is newer.
        val prompt = dialog<UpdateDialogFragment>(home(dashboard), "AppUpdateDialog").requireView()
        assertTrue("A smoother wheel." in AppRunner.texts(prompt))
        assertTrue(AppRunner.texts(prompt).any { "1.1.0" in it })
        prompt.requireViewById<View>(R.id.negativeButton).performClick()
        // negativeButton opens the store, so the started intent must carry the exact store URI.
        assertEquals(Uri.parse("https://play.example/app"), shadowOf(dashboard).nextStartedActivity.data)
    }

    @Test
    fun aCampaignOpensTheWheelOnceAndItStopsOnTheWonSegment() = withBackend({ it.offer("ldi_pts100") }) { backend ->
        val dashboard = AppRunner.launch()
        val home = home(dashboard)
        val wheelDialog = dialog<LuckyDrawDialogFragment>(home, "LuckyDrawDialog")
        // The wheel keeps the seed's four items in order whatever their weights.
        assertEquals(listOf("ldi_none", "ldi_pts100", "ldi_voucher", "ldi_phone"), wheelDialog.binding.wheelView.segments.map { it.id })
        val wheel = spin(home)
        assertTrue("spun ld_spring -> 100 Points" in backend.log)
        // The won segment (index 1 of 4, 90 degrees each) ends centred under the pointer.
        assertEquals(225f, (wheel.wheelRotation % 360 + 360) % 360, 0.5f)
        val congrats = dialog<AwardDetailFragment>(home, "LuckyDrawAwardDialog").requireView()
        assertTrue("You won 100 Points" in AppRunner.texts(congrats))
        // A refresh after the spin must not open the wheel again, which is the once in the test
        // name.
        pullToRefresh(home)
        assertNull(home.childFragmentManager.findFragmentByTag("LuckyDrawDialog"))
    }

    @Test
    fun aPhysicalAwardIsClaimedWithTheAddressFormAndThenTracked() = withBackend({ it.offer("ldi_phone") }) { backend ->
        val dashboard = AppRunner.launch()
        val home = home(dashboard)
        spin(home)
        val congrats = dialog<AwardDetailFragment>(home, "LuckyDrawAwardDialog")
        // The award dialog can't be dismissed by back or an outside tap, so the claim has to go
        // through its action button.
        assertFalse(congrats.isCancelable)
        congrats.requireView().requireViewById<View>(R.id.actionButtonAwardDetail).performClick()
        AppRunner.settle()
        val form = dialog<AwardClaimDialog>(home, "LuckyDrawAddressDialog")
        val view = form.requireView()
        fun field(id: Int) = view.requireViewById<TextInputEditText>(id)
        // The form opens with claim_phone_input already filled, before any setText here.
        assertEquals("Demo", field(R.id.claim_phone_input).text.toString())
        // Every other field gets a value, so the blank city below is the only reason for the
        // refusal.
        mapOf(
            R.id.claim_address_input to "User", R.id.claim_zip_input to "+92 300 1234567",
            R.id.claim_firstName_input to "Lahore", R.id.claim_notes_input to "Punjab",
            R.id.claim_country_input to "54000", R.id.claim_lastName_input to "Pakistan",
        ).forEach { (id, text) -> field(id).setText(text) }

        // An empty address is refused on the form, before anything is sent.
        field(R.id.claim_city_input).setText("  ")
        view.requireViewById<View>(R.id.claim_save).performClick()
        AppRunner.settle()
        // A value of only spaces counts as empty: the layout shows its error and no address
        // request reaches the log.
        assertEquals("This field is required", view.requireViewById<TextInputLayout>(R.id.claim_city_layout).error)
        assertFalse("/address" in backend.log)

        // The stand-in refuses a phone it can't read; the form stays open with its message.
        field(R.id.claim_city_input).setText("12 Lake Road")
        field(R.id.claim_zip_input).setText("call me")
        view.requireViewById<View>(R.id.claim_save).performClick()
        AppRunner.settle()
        // The server's refusal appears as an ErrorDialog on the activity's fragment manager, not
        // home's, while the form stays added behind it.
        val refused = (dashboard as DashboardActivity).supportFragmentManager.findFragmentByTag("ErrorDialog") as MessageDialogFragment
        assertTrue("Enter a valid phone number" in AppRunner.texts(refused.requireView()))
        refused.dismiss()
        assertTrue(form.isAdded)

        // With a readable phone, save posts to the award's address endpoint and closes the form.
        field(R.id.claim_zip_input).setText("+92 300 1234567")
        view.requireViewById<View>(R.id.claim_save).performClick()
        AppRunner.settle()
        assertTrue(Regex("POST /api/mobile/app/lucky-draw/award/\\S+/address").containsMatchIn(backend.log))
        assertFalse(form.isAdded)

        tapNotification(dashboard, "You won!")
        val tracking = dialog<LuckyDrawAwardFragment>(home(dashboard), "LuckyDrawTrackingDialog").requireView()
        // Once the address is saved, the tracking dialog shows an order id starting with ORD-.
        assertTrue(AppRunner.texts(tracking).any { it.startsWith("Order ID: ORD-") })
    }

    @Test
    fun myAwardsListTheWonAwardAndTheHomeCardShowsThePrize() = withBackend({ it.offer("ldi_voucher") }) {
        val dashboard = AppRunner.launch()
        val home = home(dashboard)
        spin(home)
        dialog<AwardDetailFragment>(home, "LuckyDrawAwardDialog").requireView()
            .requireViewById<View>(R.id.actionButtonAwardDetail).performClick()
        AppRunner.settle()
        // With a voucher won, the avatar starts an intent to a gift link naming the award instead
        // of opening the profile as in HomeTest.
        dashboard.requireViewById<View>(R.id.homeAvatarImage).performClick()
        assertTrue(shadowOf(dashboard).nextStartedActivity.dataString!!.startsWith("realme://gift/awd"))

        // The same notification title opens the history dialog for a voucher and the tracking
        // dialog for a phone.
        tapNotification(dashboard, "You won!")
        val history = dialog<AwardHistoryFragment>(home(dashboard), "LuckyDrawHistoryDialog").requireView()
        assertTrue("Shop Voucher" in AppRunner.texts(history))
        assertTrue(AppRunner.texts(history).any { it.startsWith("LD-") })
    }

    @Test
    fun noPrizeShowsItsMessageAndBackOnHomeAsksBeforeLeaving() = withBackend({ it.offer("ldi_none") }) {
        val dashboard = AppRunner.launch()
        val home = home(dashboard)
        spin(home)
        // A no-prize result opens an ErrorDialog on home instead of the award dialog.
        val message = dialog<MessageDialogFragment>(home, "ErrorDialog").requireView()
        assertTrue("No prize this time. Better luck next time!" in AppRunner.texts(message))
        message.requireViewById<View>(R.id.actionButtonMessage).performClick()
        AppRunner.settle()

        (dashboard as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.settle()
        assertTrue(AppRunner.screen(dashboard) is MessageDialogFragment)
    }

    @Test
    fun updateAndSpinBranches() {
        // A forced update can't be dismissed and holds the wheel back; its button opens the store.
        withBackend({ it.update("1.1.0", "1.1.0"); it.offer("ldi_pts100") }) {
            val dashboard = AppRunner.launch()
            val home = home(dashboard)
            val prompt = dialog<UpdateDialogFragment>(home, "AppUpdateDialog")
            assertFalse(prompt.isCancelable)
            // The skip button is hidden for a forced update, leaving only negativeButton.
            assertEquals(View.GONE, prompt.requireView().requireViewById<View>(R.id.materialButtonUpdate).visibility)
            prompt.requireView().requireViewById<View>(R.id.negativeButton).performClick()
            AppRunner.settle()
            // The store button leaves the forced prompt open, and the wheel dialog was never
            // added.
            assertTrue(prompt.isAdded)
            assertNull(home.childFragmentManager.findFragmentByTag("LuckyDrawDialog"))
        }
    }

    @Test
    fun anOptionalUpdateSkippedStaysSkipped() = withBackend({ it.update("1.1.0", "1.0.0") }) { backend ->
        val dashboard = AppRunner.launch()
        val home = home(dashboard)
        // materialButtonUpdate skips the optional update, so the one extra feed load below must
        // not bring the prompt back.
        dialog<UpdateDialogFragment>(home, "AppUpdateDialog").requireView().requireViewById<View>(R.id.materialButtonUpdate).performClick()
        AppRunner.settle()
        val loads = Regex("GET /api/mobile/app/content/home").findAll(backend.log).count()
        pullToRefresh(home)
        assertEquals(loads + 1, Regex("GET /api/mobile/app/content/home").findAll(backend.log).count())
        assertNull(home.childFragmentManager.findFragmentByTag("AppUpdateDialog"))
    }

    @Test
    fun aDeviceThatAlreadySpunGetsTheServersAnswer() = withBackend({
        it.offer("ldi_pts100")
        // Seeds an earlier no-prize spin for this campaign, so the server refuses the new spin
        // with its already-spun message.
        it.getJSONObject("lucky_draw").put("spins", JSONArray().put(JSONObject(mapOf(
            "award_id" to "awd_earlier", "campaign_id" to "ld_spring", "user_id" to "usr_sara",
            "device_serial_num" to "ld_spring", "prize_type" to "no_prize", "result" to "no_prize",
            "requires_address" to false,
        ))))
    }) {
        val dashboard = AppRunner.launch()
        val home = home(dashboard)
        val wheelDialog = dialog<LuckyDrawDialogFragment>(home, "LuckyDrawDialog")
        wheelDialog.requireView().requireViewById<View>(R.id.luckyDrawSpin).performClick()
        AppRunner.settle()
        // The wheel closes right after the click, without the six-second wait, and the server's
        // message shows instead of a result.
        assertFalse(wheelDialog.isAdded)
        val message = dialog<MessageDialogFragment>(home, "ErrorDialog").requireView()
        assertTrue("You have already spun the wheel for this campaign" in AppRunner.texts(message))
    }
}
