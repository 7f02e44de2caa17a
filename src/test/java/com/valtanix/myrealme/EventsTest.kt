/*
 * Checks the events listing opened from the bottom navigation, an event notification intent
 * opening its detail, and paging of the listing. The backend's seed gains two Ended events and
 * five Active ones. Each test runs signed in and signs out afterwards, and reads the listing's
 * texts or its view model state only after AppRunner.settle.
 */
package com.valtanix.myrealme

import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.json.JSONObject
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
        // This uses the same extras shape as the poll target, with type=event; the detail must
        // carry eventId and show both the event's title and its place.
        val dashboard = AppRunner.follow(AppRunner.start(AppRunner.launcherIntent("type" to "event", "id" to "evt_launch")))
        val detail = AppRunner.screen(dashboard)
        assertTrue(detail is EventDetailFragment)
        assertEquals("evt_launch", detail.requireArguments().getString("eventId"))
        val shown = AppRunner.texts(detail.requireView())
        assertTrue(shown.toString(), "Launch meetup" in shown && "Expo Centre, Lahore" in shown)
    }

    @Test
    fun scrollingToTheEndOfTheListingLoadsTheNextPageWithoutRepeatingAnEvent() {
        val listing = AppRunner.openTab(AppRunner.launch(), R.id.eventsListFragment) as EventsListingFragment
        val scroll = listing.binding.scrollView
        // Scrolling by the content's measured height reaches the end of the scroll view, which
        // must trigger loading of the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight)
        AppRunner.settle()
        val state = listing.viewModel.uiState.value
        // The expected list is the launch event followed by evt_new_1 to evt_new_5, with no
        // repeated and no ended event, and hasMore must be false once nothing remains.
        assertEquals(listOf("evt_launch") + (1..5).map { "evt_new_$it" }, state.events.map { it.id })
        assertFalse(state.hasMore)
    }

    companion object {
        private lateinit var backend: Backend

        /**
         * Months run as 9 - i, so evt_ended_1 starts on 2029-09-01, evt_ended_2 on 2029-08-01, and
         * evt_new_1 to evt_new_5 from 2029-07-01 down to 2029-03-01; the single-digit month stays
         * valid because i only reaches 6.
         */
        @BeforeClass @JvmStatic
        fun startBackend() {
            // After the launch event, two ended events fall in the first page of six, which keeps four.
            backend = Backend.startOnSeed { seed ->
                val events = seed.getJSONArray("events")
                (listOf("evt_ended_1", "evt_ended_2") + (1..5).map { "evt_new_$it" }).forEachIndexed { i, id ->
                    events.put(JSONObject(mapOf("id" to id, "flag" to "Event", "title" to id, "start_date" to "2029-0${9 - i}-01",
                        "status" to if (id.startsWith("evt_ended")) "Ended" else "Active")))
                }
            }
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
