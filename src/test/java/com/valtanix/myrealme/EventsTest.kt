package com.valtanix.myrealme

import android.app.Activity
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The events section: its listing from the bottom navigation, and an event notification target. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    private fun screen(activity: Activity) = AppRunner.fragments(activity).last()

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theEventsItemOfTheBottomNavigationListsTheEvents() {
        val dashboard = AppRunner.launch()
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.eventsListFragment
        AppRunner.settle()
        val listing = screen(dashboard)
        assertTrue(listing is EventsListingFragment)
        val shown = texts((listing as EventsListingFragment).binding.listTwo)
        assertTrue(shown.toString(), "Launch meetup" in shown)
    }

    @Test
    fun anEventNotificationTargetOpensTheEvent() {
        val dashboard = AppRunner.follow(AppRunner.start(AppRunner.launcherIntent("type" to "event", "id" to "evt_launch")))
        val detail = screen(dashboard)
        assertTrue(detail is EventDetailFragment)
        assertEquals("evt_launch", detail.requireArguments().getString("eventId"))
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), "Launch meetup" in shown && "Expo Centre, Lahore" in shown)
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
