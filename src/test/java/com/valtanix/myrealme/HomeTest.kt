/*
 * Robolectric tests of the dashboard's home screen, run against a local backend that each class's
 * companion object starts once and closes after the last test. Each test signs in before and signs
 * out after, launches through AppRunner, then reads views by id and compares them with the seeded
 * feed. HomeEmptyFeedTest starts its backend on a seed with no events and no slider products.
 * Refresh and loading checks count home-feed request lines in backend.log before and after an
 * action, so they need the log to keep earlier lines.
 */
package com.valtanix.myrealme

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen of the dashboard, fed by the stand-in's home feed. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    /**
     * Takes the last fragment AppRunner reports for the activity, so the cast fails if anything
     * sits above home when it is called.
     */
    private fun home(activity: Activity) = AppRunner.fragments(activity).last() as HomeFragment

    /**
     * The non-null assertion turns a missing id into an exception at the lookup, so the test fails
     * there rather than later.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    @Test
    fun homeShowsTheFeedInItsListsAndItsProfileCard() {
        val dashboard = AppRunner.launch()
        val banners = dashboard.view<RecyclerView>(R.id.homeFriendsList)
        val events = dashboard.view<RecyclerView>(R.id.homePostsList)
        // The default seed gives three items to this list and three children to homeEmptyLayout;
        // HomeEmptyFeedTest checks the same views once that data is emptied.
        assertEquals(3, banners.adapter!!.itemCount)
        assertEquals(3, dashboard.view<LinearLayout>(R.id.homeEmptyLayout).childCount)
        assertEquals(listOf("Launch meetup"), AppRunner.texts(events))
        assertEquals(View.VISIBLE, banners.visibility)
        assertEquals("Demo User", dashboard.view<TextView>(R.id.homeNameText).text)
        assertEquals("1200", dashboard.view<TextView>(R.id.homeFollowersText).text)
        assertEquals(View.GONE, dashboard.view<View>(R.id.homeProgressBar).visibility)
        // Home must use the same view model instance the activity exposes as luckyDrawViewModel,
        // so both work on one shared state.
        assertSame((dashboard as DashboardActivity).luckyDrawViewModel, home(dashboard).dashboardViewModel)
    }

    @Test
    fun theCardTheShortcutsAndTheAvatarLeadToTheirSections() {
        val dashboard = AppRunner.launch()
        // Each clickable home view is paired with the fragment class its click must bring to the
        // top.
        val targets = mapOf(
            R.id.homeCardView to CommunityFragment::class.java,
            R.id.homeTagsLayout to RewardsFragment::class.java,
            R.id.homeAvatarImage to ProfileFragment::class.java,
        )
        for ((view, section) in targets) {
            dashboard.view<View>(view).performClick()
            AppRunner.settle()
            assertEquals(section, AppRunner.fragments(dashboard).last().javaClass)
            (dashboard as DashboardActivity).onBackPressedDispatcher.onBackPressed()
            AppRunner.settle()
        }
    }

    @Test
    fun pullToRefreshReloadsTheFeedAndStopsTheSpinner() {
        val dashboard = AppRunner.launch()
        val refresh = home(dashboard).binding.refreshLayout
        // Counts home-feed requests already logged, so the check below needs exactly one more,
        // however many the launch made.
        val loads = Regex("GET /api/mobile/app/content/home").findAll(backend.log).count()
        // Reads SwipeRefreshLayout's private mListener by reflection and calls its onRefresh
        // directly, in place of a pull gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Setting the spinner first lets the later assertFalse show that the refresh path turns it
        // off itself.
        refresh.isRefreshing = true
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRunner.settle()
        assertFalse(refresh.isRefreshing)
        assertEquals(loads + 1, Regex("GET /api/mobile/app/content/home").findAll(backend.log).count())
        assertEquals(3, dashboard.view<RecyclerView>(R.id.homeFriendsList).adapter!!.itemCount)
    }

    @Test
    fun theProgressBarShowsWhileTheFirstFeedIsOnItsWay() {
        val splash = AppRunner.start(AppRunner.launcherIntent())
        AppRunner.settle()
        // Finds this JVM's server.py child process by its command line; get() throws if no such
        // process is running.
        val server = ProcessHandle.current().children()
            .filter { "server.py" in it.info().commandLine().orElse("") }.findFirst().get()
        // Sends a named signal with kill: STOP freezes the server so the home request gets no
        // answer, and CONT resumes it.
        fun signal(name: String) = ProcessBuilder("kill", "-$name", server.pid().toString()).start().waitFor()
        signal("STOP")
        // The finally block resumes the server even when the visibility check fails, so later
        // tests and teardown never meet a frozen server.
        val dashboard = try {
            AppRunner.start(shadowOf(splash.get()).nextStartedActivity).get().also {
                AppRunner.settle(500)
                assertEquals(View.VISIBLE, it.view<View>(R.id.homeProgressBar).visibility)
            }
        } finally {
            signal("CONT")
        }
        // Once the server resumes, the pending request completes: the bar is gone and the list
        // holds the three seeded items.
        AppRunner.settle()
        assertEquals(View.GONE, dashboard.view<View>(R.id.homeProgressBar).visibility)
        assertEquals(3, dashboard.view<RecyclerView>(R.id.homeFriendsList).adapter!!.itemCount)
    }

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

/** The home screen on a stand-in whose feed holds no slider products and no events. */
@RunWith(RobolectricTestRunner::class)
class HomeEmptyFeedTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    @Test
    fun emptyListsAreHiddenWithTheirIndicatorRows() {
        val dashboard = AppRunner.launch()
        // Each list must be both empty and GONE, not merely empty while still visible.
        for (list in listOf(R.id.homeFriendsList, R.id.homePostsList)) {
            assertEquals(0, dashboard.findViewById<RecyclerView>(list)!!.adapter!!.itemCount)
            assertEquals(View.GONE, dashboard.findViewById<View>(list)!!.visibility)
        }
        // The indicator and footer rows are hidden with the lists, while the profile name still
        // shows, so only the list parts react to the empty feed.
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.homeEmptyLayout)!!.visibility)
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.homeFooterLayout)!!.visibility)
        assertEquals("Demo User", dashboard.findViewById<TextView>(R.id.homeNameText)!!.text)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Edits the seed before the server starts, emptying events and the home
            // slider_product_ids and leaving everything else as seeded.
            backend = Backend.startOnSeed { seed ->
                seed.put("events", JSONArray())
                seed.getJSONObject("home").put("slider_product_ids", JSONArray())
            }
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
