/*
 * Checks the events listing and an event's detail screen against a backend whose seed drops every
 * Announcement event and adds an Event with id evt_update_free titled Free webinar. Checks go
 * through the UI and through direct RewardsApiService calls. Helpers open the listing tab from a
 * launched dashboard or open a detail through an event notification intent. They also read a
 * RecyclerView row by row by scrolling each row into view, tap a row by its text, and post a
 * comment through the detail's input and send icon. Reading the reward balance from the redemption
 * history before and after opening an event shows the view reward.
 */
package com.valtanix.myrealme

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valtanix.myrealme.data.api.RewardsApiService
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The events listing's tabs and banners, and an event's like, comments and view reward, against
 * the stand-in seeded without announcements (so that tab is empty).
 */
@RunWith(RobolectricTestRunner::class)
class EventsActionsTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    private fun listing(): Pair<Activity, EventsListingFragment> {
        val dashboard = AppRunner.launch()
        return dashboard to AppRunner.openTab(dashboard, R.id.eventsListFragment) as EventsListingFragment
    }

    /**
     * Opens the detail through an event notification intent with the given id; the cast fails the
     * test if any other screen is shown.
     */
    private fun detail(eventId: String): EventDetailFragment =
        AppRunner.screen(AppRunner.follow(AppRunner.start(AppRunner.launcherIntent("type" to "event", "id" to eventId))))
            as EventDetailFragment

    /** The texts of each row of [list], each row scrolled into view in turn. */
    private fun rows(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { row(list, it) }
        .map { AppRunner.texts(it) }

    /**
     * Only rows near the viewport have view holders, so each position is scrolled to and given 200
     * ms to lay out before the !! lookup; otherwise a row off screen would give null.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        AppRunner.settle(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the row of [list] that shows [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        // When no row matches, indexOfFirst gives -1 and the check fails with the texts of every
        // row, which are collected again for the message.
        val position = rows(list).indexOfFirst { text in it }
        check(position >= 0) { "no \"$text\" in ${rows(list)}" }
        row(list, position).performClick()
        AppRunner.settle()
    }

    private fun postComment(screen: EventDetailFragment, text: String) {
        // The comment is typed into searchInput and sent by clicking iconView, and the post gets
        // 300 ms before the caller reads any counts.
        screen.binding.searchInput.setText(text)
        screen.binding.iconView.performClick()
        AppRunner.settle(300)
    }

    private val rewardsApi: RewardsApiService
        get() = ((RuntimeEnvironment.getApplication() as MyRealmeApplication).generatedComponent() as SingletonComponentImpl)
            .rewardsProvider.get()

    /**
     * Fetches the redemption history with arguments 0 and 50 and unwraps the body, so an error
     * reply fails the test.
     */
    private fun points() = runBlocking { rewardsApi.getRedemptionHistory(0, 50).body()!! }

    @Test
    fun theListingShowsItsTabsAndBannersAndATabShowsItsEvents() {
        val (dashboard, listing) = listing()
        // There are three tab rows, one per flag, each holding one text; the Announcement tab
        // stays even though the seed has no announcements.
        assertEquals(listOf(listOf("Event"), listOf("Promotion"), listOf("Announcement")), rows(listing.binding.listOne))
        assertEquals("Events", listing.binding.subtitleView.text.toString())
        // The banners come from the adapter's extra list; both are Event items, and Free webinar
        // is the one added by the seed change.
        val banners = (listing.binding.listThree.adapter as app.home.HomeItemsAdapter).extra
        assertEquals(listOf("Free webinar", "Launch meetup"), banners.map { (it as app.events.ui.EventListItem).title })
        assertTrue(listing.binding.listThree.isShown && listing.binding.sectionLayout.isShown)
        assertEquals(listOf(listOf("Free webinar"), listOf("Launch meetup")), rows(listing.binding.listThree))

        tapRow(listing.binding.listOne, "Promotion")
        val shown = rows(listing.binding.listTwo).flatten()
        assertTrue(shown.toString(), "Spring sale" in shown && "Launch meetup" !in shown)
        assertEquals("Promotions", listing.binding.subtitleView.text.toString())

        // After the switch to Promotion, the first banner card opens evt_sale, so the banners
        // follow the chosen tab.
        listing.binding.listThree.getChildAt(0).performClick()
        AppRunner.settle()
        val opened = AppRunner.screen(dashboard)
        assertTrue(opened is EventDetailFragment)
        assertEquals("evt_sale", opened.requireArguments().getString("eventId"))
    }

    @Test
    fun anEventCardOpensItsDetail() {
        val (dashboard, listing) = listing()
        tapRow(listing.binding.listTwo, "Launch meetup")
        val opened = AppRunner.screen(dashboard)
        assertTrue(opened is EventDetailFragment)
        assertTrue(AppRunner.texts(opened.requireView()).toString(), "Expo Centre, Lahore" in AppRunner.texts(opened.requireView()))
    }

    @Test
    fun theHeartLikesAndUnlikesTheEventOnTheServer() {
        val screen = detail("evt_launch")
        // The count text is not pluralised for one, so the expected strings run 0 likes, 1 likes,
        // 0 likes as each tap toggles isLiked.
        assertEquals("0 likes", screen.binding.timeView.text.toString())
        screen.binding.thirdIconView.performClick()
        AppRunner.settle()
        assertEquals("1 likes", screen.binding.timeView.text.toString())
        assertTrue(screen.viewModel.uiState.value.isLiked)
        screen.binding.thirdIconView.performClick()
        AppRunner.settle()
        assertEquals("0 likes", screen.binding.timeView.text.toString())
        assertFalse(screen.viewModel.uiState.value.isLiked)
    }

    @Test
    fun commentsArePostedPreviewedAndPaged() {
        val screen = detail("evt_launch")
        val before = screen.viewModel.uiState.value.commentsCount
        (1..12).forEach { postComment(screen, "Comment $it") }
        assertEquals("${before + 12} comments", screen.binding.titleView.text.toString())
        assertEquals(3, screen.binding.contentList.adapter!!.itemCount)
        assertTrue(rows(screen.binding.contentList).toString(), "Comment 12" in rows(screen.binding.contentList).flatten())
        assertEquals("View all comments", screen.binding.countView.text.toString())

        screen.binding.countView.performClick()
        AppRunner.settle()
        assertEquals(10, screen.binding.contentList.adapter!!.itemCount)
        assertEquals("Load more", screen.binding.countView.text.toString())
        screen.binding.countView.performClick()
        AppRunner.settle()
        assertEquals(before + 12, screen.binding.contentList.adapter!!.itemCount)
        assertFalse(screen.binding.countView.isShown)
    }

    @Test
    fun openingAnEventClaimsItsViewRewardOnce() {
        // The balance is read before the detail opens, because opening it claims the reward; the
        // gain must be exactly 5, and the newest record must name the event.
        val start = points()
        val screen = detail("evt_update_free")
        // A non-null view confirms the detail was created before the balance is read again.
        assertTrue(screen.view != null)
        val after = points()
        assertEquals(start.rewardPoints!! + 5, after.rewardPoints)
        assertEquals("Viewed Free webinar", after.records!!.first().description)
    }

    /** Branches: a tab with no events, a second claim, an empty comment. */
    @Test
    fun anEmptyTabASecondClaimAndAnEmptyComment() {
        val (_, listing) = listing()
        tapRow(listing.binding.listOne, "Announcement")
        assertEquals(0, listing.binding.listTwo.adapter!!.itemCount)
        assertTrue(listing.binding.titleView.isShown)
        assertFalse(listing.binding.listThree.isShown)

        val screen = detail("evt_launch")
        // This balance is read after the first open has claimed evt_launch, so a second open must
        // leave it unchanged, and a direct claim must be refused with 409 and an already claimed
        // message.
        val balance = points().rewardPoints
        detail("evt_launch")
        assertEquals(balance, points().rewardPoints)
        val refused = runBlocking { rewardsApi.claimEventViewReward("evt_launch") }
        assertEquals(409, refused.code())
        assertTrue(refused.errorBody()!!.string().contains("already claimed"))

        val count = screen.viewModel.uiState.value.commentsCount
        // A blank comment is neither posted nor cleared: the count stays the same and the input
        // keeps its three spaces.
        postComment(screen, "   ")
        assertEquals(count, screen.viewModel.uiState.value.commentsCount)
        assertEquals("   ", screen.binding.searchInput.text.toString())
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Announcement events are dropped by copying every other event into a new array;
            // evt_update_free is then appended, and the new array replaces the seed's events list.
            backend = Backend.startOnSeed { seed ->
                val events = seed.getJSONArray("events")
                val kept = JSONArray()
                for (i in 0 until events.length()) {
                    val e = events.getJSONObject(i)
                    if (e.getString("flag") != "Announcement") kept.put(e)
                }
                kept.put(JSONObject(mapOf("id" to "evt_update_free", "flag" to "Event", "title" to "Free webinar",
                    "description" to "Tips for the camera.", "start_date" to "2030-06-01")))
                seed.put("events", kept)
            }
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
