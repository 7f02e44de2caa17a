package com.valtanix.myrealme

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

    @Test
    fun theEventsItemOfTheBottomNavigationListsTheEvents() {
        val dashboard = AppRunner.launch()
        val listing = AppRunner.openTab(dashboard, R.id.eventsListFragment)
        assertTrue(listing is EventsListingFragment)
        val shown = AppRunner.texts((listing as EventsListingFragment).binding.listTwo)
        assertTrue(shown.toString(), "Launch meetup" in shown)
    }

    @Test
    fun anEventNotificationTargetOpensTheEvent() {
        val dashboard = AppRunner.follow(AppRunner.start(AppRunner.launcherIntent("type" to "event", "id" to "evt_launch")))
        val detail = AppRunner.screen(dashboard)
        assertTrue(detail is EventDetailFragment)
        assertEquals("evt_launch", detail.requireArguments().getString("eventId"))
        val shown = AppRunner.texts(detail.requireView())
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
