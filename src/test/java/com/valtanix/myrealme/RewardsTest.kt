/*
 * Drives the rewards area of a freshly installed app against a Backend that each test starts and
 * closes, so balances and claims never carry over between tests. Helpers sign a user in, launch
 * the dashboard and open the rewards tab. They can also fill the stored profile and go on to the
 * redeem screen. serverPoints reads the balance back through the app's own rewards API, so every
 * test can compare the screen with the server. The tests above the branches marker follow the main
 * flows. Those below it check refusals: a repeat claim, amounts that the screen or the server
 * rejects, and an incomplete profile.
 */
package com.valtanix.myrealme

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.rewards.model.RewardEntry
import app.rewards2.RewardsFragment2
import app.userdata.UserDataRepository
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.profile.tier.IxviFenFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Rewards: the points card, the daily check-in, earn tasks and history, the tier screen and the redeem QR code. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        // Starting the backend per test, not per class, restores the seeded balances each time;
        // the claim and redeem tests rely on starting from figures such as 300 and 1,200 points.
        backend = Backend.start()
        AppRunner.freshInstall()
    }

    @After
    fun stop() {
        AppRunner.signOut()
        backend.close()
    }

    private val component get() =
        (RuntimeEnvironment.getApplication() as MyRealmeApplication).generatedComponent() as SingletonComponentImpl

    /** The server's balance of the signed-in user, from its history endpoint. */
    private fun serverPoints() = runBlocking { component.rewardsProvider.get().getRedemptionHistory(0, 1).body()!!.rewardPoints }

    /**
     * Returns the dashboard together with the rewards fragment, so a test can read the tab's
     * binding and also find, through the activity, screens the tab navigates to.
     */
    private fun rewards(email: String): Pair<Activity, RewardsFragment> {
        AppRunner.signIn(email)
        val dashboard = AppRunner.launch()
        return dashboard to AppRunner.openTab(dashboard, R.id.rewardsFragment) as RewardsFragment
    }

    /**
     * With completeProfile true, phone, address, state, postal code and age are written into the
     * stored user record before navigating. With false, the record keeps only what sign-in stored,
     * and that is what routes the redeem button to the complete-profile dialog.
     */
    private fun redeem(email: String, completeProfile: Boolean): Pair<Activity, RedeemQrFragment> {
        val (dashboard, rewards) = rewards(email)
        if (completeProfile) runBlocking {
            // The address, state and postal code as the lucky-draw address form stores them.
            val store = UserDataRepository(RuntimeEnvironment.getApplication())
            // copy keeps every other field of the first userStore value and overrides only these
            // five.
            store.setCheckInState(store.userStore.first().copy(phone = "+923001112233", address = "1 Mall Road", state = "Punjab", postalCode = "54000", age = 30))
        }
        // The redeem screen is reached by destination id on the tab's controller rather than by a
        // tap; settle lets the navigation finish before screen reads the top fragment.
        rewards.findNavController().navigate(R.id.fragment_redeem_points)
        AppRunner.settle()
        return dashboard to AppRunner.screen(dashboard) as RedeemQrFragment
    }

    /**
     * The check-in chart's children are read in layout order, so index 0 is Day 1; only attached
     * views are counted, and the tests expect seven.
     */
    private fun days(rewards: RewardsFragment) = rewards.binding.chartList.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * The 500 ms settle gives the screen time to react to the new input before a test reads the
     * validation text or the button state.
     */
    private fun RedeemQrFragment.type(points: String) {
        binding.promoInput.setText(points)
        AppRunner.settle(500)
    }

    @Test
    fun theRewardsCardShowsPointsTierAndProgressToTheNextTier() {
        val (_, rewards) = rewards("sara@example.com")
        val b = rewards.binding
        // The seeded user has 300 points. That is Silver, whose next threshold is 1000, so 1000 −
        // 300 = 700 remain and the bar shows 300 / 1000 = 30 percent.
        assertEquals("Silver Member", b.dateText.text.toString())
        assertEquals("300 / 1000", b.countText.text.toString())
        assertEquals("700 points to Gold", b.greetingText.text.toString())
        assertEquals(30, b.syncBar.progress)
    }

    @Test
    fun tappingTodaysCheckInClaimsItsPointsOnTheServerAndOnScreen() {
        val (_, rewards) = rewards("sara@example.com")
        val days = days(rewards)
        assertEquals((1..7).map { "Day $it" }, days.map { AppRunner.texts(it)[0] })
        assertTrue(days.all { AppRunner.texts(it)[1] == "+10" })
        // Before any claim only Day 1 takes a tap; every day still offers +10.
        assertEquals(listOf(true, false, false, false, false, false, false), days.map { it.isEnabled })
        days[0].performClick()
        AppRunner.settle()
        assertEquals("You received 10 points", ShadowToast.getTextOfLatestToast())
        // 300 seeded points plus the day's 10 give 310, checked first on the server and then in
        // the card.
        assertEquals(310, serverPoints())
        assertEquals("310 / 1000", rewards.binding.countText.text.toString())
        assertEquals("+10 points today", rewards.binding.titleText.text.toString())
    }

    @Test
    fun earnTasksComeFromTheConfigAndTheHistoryFromTheServer() {
        val (_, rewards) = rewards("demo@example.com")
        // Empty texts are dropped before comparing, so the feed's single entry must show exactly
        // its amount and its label.
        assertEquals(listOf("50 points", "Signup Bonus"), AppRunner.texts(rewards.binding.feedList).filter { it.isNotEmpty() })
        val tasks = rewards.earnPointsTaskAdapter.currentList.map { (it as RewardEntry).label }
        assertEquals(listOf("Signup Bonus", "Daily Login", "Event View", "Poll Vote", "Survey Submit", "Product Review"), tasks)

        rewards.findNavController().navigate(R.id.fragment_redeem_points)
        AppRunner.settle()
        val redeem = AppRunner.screen(rewards.requireActivity()) as RedeemQrFragment
        assertEquals(listOf("Welcome migration", "10 January 2025", "1200"),
            AppRunner.texts(redeem.binding.summaryLayout).filter { it.isNotEmpty() }.let { listOf(it[0], it[2], it[3]) })
        redeem.binding.discountText.performClick()
        AppRunner.settle()
        // The history opens as a child fragment of the redeem screen and is found by its tag; its
        // binding is nullable, hence the !! below.
        val history = redeem.childFragmentManager.findFragmentByTag("RedemptionHistoryDialog") as RewardsFragment2
        assertTrue("Welcome migration" in AppRunner.texts(history.binding!!.itemList))
    }

    @Test
    fun theTierScreenShowsTheTiersTheCurrentOneAndItsBenefits() {
        AppRunner.signIn("sara@example.com")
        val dashboard = AppRunner.launch()
        (AppRunner.screen(dashboard) as HomeFragment).requireView().findViewById<View>(R.id.homeTierButton)!!.performClick()
        AppRunner.settle()
        val tier = AppRunner.screen(dashboard) as IxviFenFragment
        val shown = AppRunner.texts(tier.requireView())
        assertTrue(shown.containsAll(listOf("300", "700 points to Gold", "Silver", "Gold", "Platinum", "0 - 999", "1,000 - 4,999", "Birthday gift")))
        // tiers is a nullable list of nullable entries; entry 0 must carry the visible current
        // badge, which matches the 300-point Silver balance, and entry 1 must not.
        val silver = tier.tiers!![0]!!
        assertEquals(View.VISIBLE, silver.currentBadge.visibility)
        assertEquals(View.INVISIBLE, tier.tiers!![1]!!.currentBadge.visibility)
        // The binding is cast to DashboardBinding2 to reach its menu button, which must lead back
        // to the home screen.
        tier.binding!!.let { (it as app.ui.binding.DashboardBinding2).menuButton.performClick() }
        AppRunner.settle()
        assertTrue(AppRunner.screen(dashboard) is HomeFragment)
    }

    @Test
    fun redeemingPointsShowsTheServersCodeAsAQrImageWithItsExpiry() {
        val (_, redeem) = redeem("demo@example.com", completeProfile = true)
        // 1,200 is this user's seeded balance with grouping; after 200 are redeemed the server
        // must hold 1000.
        assertEquals("1,200", redeem.binding.noteText.text.toString())
        assertEquals("Generate QR code", redeem.binding.payButton.text.toString())
        redeem.type("200")
        redeem.binding.payButton.performClick()
        AppRunner.settle()
        val b = redeem.binding
        assertEquals(View.VISIBLE, b.paymentLayout.visibility)
        assertEquals(View.GONE, b.addressLayout.visibility)
        assertEquals("200", b.totalText.text.toString())
        // Three countdown values are accepted because up to two seconds may pass between the code
        // arriving and this read, so 10:00, 09:59 or 09:58 can show.
        assertTrue(b.shippingText.text.toString() in listOf("Expires in 10:00", "Expires in 09:59", "Expires in 09:58"))
        // The QR image view's tag holds the code text, and that same code must appear in the
        // backend's log line for this user and amount.
        assertTrue((b.cardIcon.tag as String).startsWith("RDM-"))
        assertNotNull(b.cardIcon.drawable)
        assertTrue(backend.log.contains("redeem code ${b.cardIcon.tag} for demo@example.com: 200 points"))
        assertEquals(1000, serverPoints())
        assertEquals("Points redeemed", ShadowToast.getTextOfLatestToast())
    }

    // ---- branches ----

    @Test
    fun aSecondClaimTheSameDayIsRefused() {
        val (_, rewards) = rewards("sara@example.com")
        days(rewards)[0].performClick()
        AppRunner.settle()
        // Today's day is claimed: no day takes a tap.
        assertTrue(days(rewards).none { it.isEnabled })

        // On another install the app still offers today's day; the server refuses it.
        AppRunner.signOut()
        // A fresh install clears local state, so the app shows today's day as claimable again; the
        // refusal must then come from the server, and the balance stays at 310 both there and on
        // screen.
        AppRunner.freshInstall()
        val (_, again) = rewards("sara@example.com")
        days(again)[0].performClick()
        AppRunner.settle()
        assertEquals("Daily reward already claimed today", ShadowToast.getTextOfLatestToast())
        assertEquals(310, serverPoints())
        assertEquals("310 / 1000", again.binding.countText.text.toString())
    }

    @Test
    fun pointsOverTheBalanceOrUnderTheMinimumAreNotRedeemed() {
        val (_, redeem) = redeem("sara@example.com", completeProfile = true)
        // The shown minimum is 0, so the screen's own check lets 0 through and only the server's
        // reply stops it further down.
        assertEquals("Enter at least 0 points", redeem.binding.taxText.text.toString())
        redeem.type("400")
        // 400 exceeds the seeded 300, so the screen disables the button and no request is sent.
        assertEquals("You do not have enough points", redeem.binding.taxText.text.toString())
        assertFalse(redeem.binding.payButton.isEnabled)

        // 0 passes the screen's check; the server refuses it.
        redeem.type("0")
        assertTrue(redeem.binding.payButton.isEnabled)
        redeem.binding.payButton.performClick()
        AppRunner.settle()
        val error = ShadowDialog.getLatestDialog()
        // The server's error text appears word for word in a dialog; the form stays visible and
        // the balance stays at 300.
        assertEquals("points_to_redeem must be positive", error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(View.VISIBLE, redeem.binding.addressLayout.visibility)
        assertEquals(300, serverPoints())
    }

    @Test
    fun anIncompleteProfileOpensTheCompleteProfileDialogFirst() {
        val (_, redeem) = redeem("sara@example.com", completeProfile = false)
        redeem.type("100")
        redeem.binding.payButton.performClick()
        AppRunner.settle()
        // The dialog is a child fragment of the redeem screen found by tag. Its 54% is six of
        // eleven fields: 6 / 11 ≈ 54.5, so the percentage is cut down rather than rounded to 55.
        // No points leave the server.
        val dialog = redeem.childFragmentManager.findFragmentByTag("CompleteProfileDialog") as DialogFragment
        // Six of the eleven profile fields are filled: name, last name, email, username, city, country.
        assertEquals(listOf("Sara Khan", "Complete your profile to redeem your points.", "54%", "Complete profile"),
            AppRunner.texts(dialog.requireView()))
        assertEquals(300, serverPoints())
        assertEquals(View.VISIBLE, redeem.binding.addressLayout.visibility)
    }
}
