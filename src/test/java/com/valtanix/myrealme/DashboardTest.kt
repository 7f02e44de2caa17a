/*
 * Drives the dashboard activity under Robolectric against a backend that the companion starts once
 * for the class and closes after it, with each test signed in beforehand and signed out
 * afterwards. Tests launch or start the app through AppRunner, change the bottom navigation or tap
 * views, and call AppRunner.settle before each check. They then read the shown fragment through
 * AppRunner.screen. Covered are switching sections, padding from window insets, hiding the bar on
 * a full-screen destination, and the intent shapes that open a poll or the home section.
 */
package com.valtanix.myrealme

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard shell: its sections, its bars and the notification targets it opens. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    /**
     * Looks up the bottom navigation again on each call; the !! fails the test at once with a
     * NullPointerException if the layout has no R.id.bottom_nav.
     */
    private fun bottomNav(activity: Activity) = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!

    @Test
    fun aSignedInLaunchLandsOnTheDashboardWhoseSectionsOpenFromTheBottomNavigation() {
        val dashboard = AppRunner.launch()
        assertEquals(DashboardActivity::class.java, dashboard.javaClass)
        assertTrue(AppRunner.screen(dashboard) is HomeFragment)
        // mapOf keeps insertion order, so the loop visits community, rewards and profile before
        // home, which also checks that a section already left can be selected again.
        val sections = mapOf(
            R.id.communityFragment to CommunityFragment::class.java,
            R.id.rewardsFragment to RewardsFragment::class.java,
            R.id.profileFragment to ProfileFragment::class.java,
            R.id.homeFragment to HomeFragment::class.java,
        )
        for ((item, fragment) in sections) {
            bottomNav(dashboard).selectedItemId = item
            AppRunner.settle()
            assertEquals(fragment, AppRunner.screen(dashboard).javaClass)
        }
    }

    @Test
    fun aFullScreenDestinationHidesTheBottomNavigationAndInsetsPadTheBars() {
        val dashboard = AppRunner.launch()
        // The insets are dispatched to the nav host's parent so that both the nav host and the
        // bottom navigation can receive them.
        val root = dashboard.findViewById<View>(R.id.nav_host_fragment)!!.parent as View
        // Top 63 comes only from the status bars and bottom 48 only from the navigation bars, so
        // each padding check below shows which bar type that view takes its padding from.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0))
            .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
            .build()
        ViewCompat.dispatchApplyWindowInsets(root, insets)
        assertEquals(63, dashboard.findViewById<View>(R.id.nav_host_fragment)!!.paddingTop)
        assertEquals(48, bottomNav(dashboard).paddingBottom)

        // The notifications screen is reached from the profile footer, so the test first goes to
        // profile; the back press must then return there with the bar shown again.
        bottomNav(dashboard).selectedItemId = R.id.profileFragment
        AppRunner.settle()
        (AppRunner.screen(dashboard) as ProfileFragment).binding!!.footerLayout.performClick()
        AppRunner.settle()
        assertTrue(AppRunner.screen(dashboard) is NotificationsFragment)
        assertEquals(View.GONE, bottomNav(dashboard).visibility)
        (dashboard as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.settle()
        assertTrue(AppRunner.screen(dashboard) is ProfileFragment)
        assertEquals(View.VISIBLE, bottomNav(dashboard).visibility)
    }

    @Test
    fun aNotificationTargetOpensTheDashboardAtItsPoll() {
        // The extras type=poll and id=pol_color go on the launcher intent, and follow carries the
        // launch on to the dashboard, which must open the poll detail with pollId taken from id.
        val dashboard = AppRunner.follow(AppRunner.start(AppRunner.launcherIntent("type" to "poll", "id" to "pol_color")))
        assertEquals(DashboardActivity::class.java, dashboard.javaClass)
        val poll = AppRunner.screen(dashboard)
        assertTrue(poll is PollDetailFragment)
        assertEquals("pol_color", poll.requireArguments().getString("pollId"))
        assertTrue("Which colour do you like best?" in AppRunner.texts(poll.requireView()))
    }

    @Test
    fun eachReachableTargetKindOpensItsScreen() {
        val deepLink = AppRunner.launcherIntent().setData(Uri.parse("myrealme://notification/poll/pol_color"))
        val polled = AppRunner.follow(AppRunner.start(deepLink))
        assertEquals("pol_color", AppRunner.screen(polled).requireArguments().getString("pollId"))

        // Second form: a lucky-draw award with a reference id is expected to leave the dashboard
        // on home.
        val luckyDraw = AppRunner.launcherIntent("notification_type" to "lucky_draw_award", "reference_id" to "awd_1")
        assertTrue(AppRunner.screen(AppRunner.follow(AppRunner.start(luckyDraw))) is HomeFragment)

        // Third form: the test starts the dashboard from the activity the splash launched, then
        // hands it a new intent while it runs, so poll_id must be handled on a later intent and
        // not only at creation.
        val splash = AppRunner.start(AppRunner.launcherIntent())
        AppRunner.settle()
        val dashboard = AppRunner.start(shadowOf(splash.get()).nextStartedActivity)
        AppRunner.settle()
        dashboard.newIntent(AppRunner.launcherIntent("poll_id" to "pol_old"))
        AppRunner.settle()
        assertEquals("pol_old", AppRunner.screen(dashboard.get()).requireArguments().getString("pollId"))
    }

    /**
     * The backend runs for the whole class; lateinit holds because BeforeClass runs before any
     * test and before AfterClass.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
