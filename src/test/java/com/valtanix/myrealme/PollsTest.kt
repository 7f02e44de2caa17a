/*
 * Drives the dashboard's polls and surveys screens under Robolectric against a local Backend, then
 * checks both what the screens show and what the server stored, read back through the app's own
 * poll service. Every test gets a Backend seeded with seven polls in start, and stop signs out and
 * closes it, so no vote or answer carries over between tests. The helpers open the polls
 * destination, tap a list row by item id or an option by its exact text, and read the points
 * dialog. becomePremium has to run before openPolls so the premium profile is stored before any
 * screen loads.
 */
package com.valtanix.myrealme

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.polls.PollItem
import com.valtanix.myrealme.data.model.request.PollVoteRequest
import com.valtanix.myrealme.data.model.request.RegisterDeviceRequest
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment
import com.valtanix.myrealme.ui.dashboard.polls.SurveyDetailFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Polls and surveys on the dashboard's graph: the list, a vote and a survey, against a fresh
 * stand-in per test (votes and answers stay on the server). Premium is a registered device.
 */
@RunWith(RobolectricTestRunner::class)
class PollsTest {

    /**
     * Replaced in every start, so each test votes and answers against untouched seed data.
     */
    private lateinit var backend: Backend

    @Before
    fun start() {
        // Seven polls, so the list has a second page.
        backend = Backend.startOnSeed { seed ->
            val polls = seed.getJSONArray("polls")
            // Each copy is parsed from the first poll's JSON text, so the new id, question and
            // created_at land on a separate object and the original stays unchanged; n runs 1 to
            // 5, giving pol_more1 to pol_more5 dated the first of months 01 to 05.
            for (n in 1..5) polls.put(JSONObject(polls.getJSONObject(0).toString())
                .put("id", "pol_more$n").put("question", "More question $n?").put("created_at", "2024-0$n-01T00:00:00Z"))
        }
        AppRunner.signIn()
    }

    @After
    fun stop() {
        AppRunner.signOut()
        backend.close()
    }

    /**
     * Casts the application's generated singleton component so the tests can call the same API
     * services the app uses and see the server's state without going through the UI.
     */
    private val component
        get() = (RuntimeEnvironment.getApplication() as MyRealmeApplication).generatedComponent() as SingletonComponentImpl

    /** Registers a device for the signed-in user and signs in again, so the stored profile is premium. */
    private fun becomePremium() {
        // runBlocking waits for the registration to finish, because the second signIn is what
        // reloads the stored profile after it.
        runBlocking {
            component.deviceApiServiceProvider.get()
                .registerDevice(RegisterDeviceRequest(imei = "356938035643809", deviceModel = "NX1", manufacturer = "Vendor"))
        }
        AppRunner.signIn()
    }

    /** Launches the app and opens the graph's polls destination from the home screen. */
    private fun openPolls(): Pair<Activity, PollsFragment> {
        val dashboard = AppRunner.launch()
        // Navigates from the screen the freshly launched dashboard shows, and settle lets the
        // transaction and the first page load run before the returned screen is cast to
        // PollsFragment.
        AppRunner.screen(dashboard).findNavController().navigate(R.id.pollsFragment)
        AppRunner.settle()
        return dashboard to AppRunner.screen(dashboard) as PollsFragment
    }

    /** Taps the list card of the poll or survey [id]. */
    private fun openRow(polls: PollsFragment, id: String) {
        // An id that is not among the loaded pages gives -1, and the !! on the view-holder lookup
        // then fails the test.
        val position = polls.pollsAdapter.currentList.indexOfFirst { (it as PollItem).id == id }
        polls.viewProvider.itemsList.scrollToPosition(position)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // scroll has to settle before the click.
        AppRunner.settle(300)
        polls.viewProvider.itemsList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRunner.settle()
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * text, or null; when a text appears twice, the earlier view wins.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the option [text] in [list], scrolling the row at [position] into view first. */
    private fun pick(list: RecyclerView, position: Int, text: String) {
        // find searches the whole list and not only the row at position, so the scroll only makes
        // sure the wanted row is laid out and can be matched.
        list.scrollToPosition(position)
        AppRunner.settle(300)
        find(list, text)!!.performClick()
        // Settles after the click so that selection state, such as the submit view's enabled flag,
        // is updated before the caller asserts on it.
        AppRunner.settle(300)
    }

    private fun pointsDialogText(screen: Fragment): String {
        // The dialog is found by tag in the screen's child fragment manager; requireDialog throws
        // if it is not showing, and first throws if no text starts with "You earned".
        val dialog = screen.childFragmentManager.findFragmentByTag("PollPointsAwardedDialog") as DialogFragment
        return AppRunner.texts(dialog.requireDialog().window!!.decorView).first { it.startsWith("You earned") }
    }

    /**
     * Reads the poll from the server through the app's service; an empty body fails the test at
     * the !!.
     */
    private fun poll(id: String) = runBlocking { component.pollServiceProvider.get().getPollById(id).body()!! }

    private fun survey(id: String) = runBlocking { component.pollServiceProvider.get().getSurveyById(id).body()!! }

    @Test
    fun thePollsListShowsPollsAndSurveysPagesAndOpensTheCardsItem() {
        val (dashboard, polls) = openPolls()
        // The newest item, the survey, is the featured card; the polls follow in the list.
        val shown = AppRunner.texts(polls.requireView())
        assertTrue("How do you use your phone?" in shown)
        assertTrue("Which colour do you like best?" in shown)
        // The first page holds five polls; the list's end fetches the other two.
        assertEquals(5, polls.pollsAdapter.currentList.size)
        polls.viewProvider.itemsList.scrollToPosition(4)
        AppRunner.settle()
        // The five first-page polls plus the two fetched at the list's end make seven.
        assertEquals(7, polls.pollsAdapter.currentList.size)
        assertTrue(polls.pollsAdapter.currentList.any { (it as PollItem).id == "pol_more1" })

        // The featured card's click target sits in emptyState.container, and clicking it opens the
        // survey srv_usage.
        polls.viewProvider.emptyState.container.performClick()
        AppRunner.settle()
        val survey = AppRunner.screen(dashboard)
        assertTrue(survey is SurveyDetailFragment)
        assertEquals("srv_usage", survey.requireArguments().getString("surveyId"))
        assertTrue("Hours of screen time a day?" in AppRunner.texts(survey.requireView()))

        (dashboard as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.settle()
        openRow(AppRunner.screen(dashboard) as PollsFragment, "pol_color")
        val poll = AppRunner.screen(dashboard)
        assertTrue(poll is PollDetailFragment)
        assertEquals("pol_color", poll.requireArguments().getString("pollId"))
    }

    @Test
    fun aPremiumVoteReachesTheServerOnceAndShowsThePointsItEarned() {
        becomePremium()
        val (dashboard, polls) = openPolls()
        openRow(polls, "pol_color")
        val detail = AppRunner.screen(dashboard) as PollDetailFragment
        pick(detail.binding.itemsList, 1, "Green")
        // titleText is the view that submits the vote on this screen.
        detail.binding.titleText.performClick()
        AppRunner.settle()

        assertEquals("You earned 5 points!", pointsDialogText(detail))
        val voted = poll("pol_color")
        assertEquals(1, voted.totalVotes)
        // Green was picked at position 1, so the stored option index and the vote count of
        // options[1] are both 1.
        assertEquals(1, voted.userVotedOptionIndex)
        assertEquals(1, voted.options!![1].votes)
        // The refreshed poll is voted, so a second tap sends nothing.
        detail.binding.titleText.performClick()
        AppRunner.settle()
        assertEquals(1, poll("pol_color").totalVotes)
    }

    @Test
    fun aSurveyWithEveryQuestionAnsweredIsSubmittedAndAwardsItsPoints() {
        becomePremium()
        val (dashboard, polls) = openPolls()
        polls.viewProvider.emptyState.container.performClick()
        AppRunner.settle()
        val detail = AppRunner.screen(dashboard) as SurveyDetailFragment
        val list = detail.viewBinding.commentsList
        pick(list, 0, "2 to 5")
        pick(list, 1, "Camera")
        // Two of the three questions are answered, so the submit view stays disabled until the
        // third is picked.
        assertFalse(detail.viewBinding.titleText.isEnabled)
        pick(list, 2, "Yes")
        assertTrue(detail.viewBinding.titleText.isEnabled)
        detail.viewBinding.titleText.performClick()
        AppRunner.settle()

        assertEquals("You earned 25 points!", pointsDialogText(detail))
        val answered = survey("srv_usage")
        assertTrue(answered.hasResponded == true)
        // "2 to 5", "Camera" and "Yes" are options 1, 0 and 0 of the questions ordered by
        // position, which gives the list 1, 0, 0.
        assertEquals(listOf(1, 0, 0), answered.questions!!.sortedBy { it.position }.map { it.userOptionIndex })
    }

    @Test
    fun aVoteWithoutPremiumToastsAndGoesBackAndAnAlreadyCastVoteIsRefused() {
        // Not premium: the server's message as a toast, and back to the list.
        val (dashboard, polls) = openPolls()
        openRow(polls, "pol_color")
        var detail = AppRunner.screen(dashboard) as PollDetailFragment
        pick(detail.binding.itemsList, 0, "Blue")
        detail.binding.titleText.performClick()
        AppRunner.settle()
        assertEquals("Vote recorded", ShadowToast.getTextOfLatestToast())
        assertTrue(AppRunner.screen(dashboard) is PollsFragment)
        // Blue is option 0, so an index of 0 shows that the vote was stored even though the screen
        // went back with only a toast.
        assertEquals(0, poll("pol_color").userVotedOptionIndex)

        // A vote cast elsewhere after the poll opened: the server refuses the second one.
        openRow(AppRunner.screen(dashboard) as PollsFragment, "pol_more5")
        detail = AppRunner.screen(dashboard) as PollDetailFragment
        pick(detail.binding.itemsList, 2, "Gold")
        // Votes option 0 straight through the service while the detail screen still shows the poll
        // as open, so the tap that follows is refused by the server.
        runBlocking { component.pollServiceProvider.get().votePoll("pol_more5", PollVoteRequest(0)) }
        detail.binding.titleText.performClick()
        AppRunner.settle()
        assertEquals("You have already voted in this poll", ShadowToast.getTextOfLatestToast())
        assertEquals(0, poll("pol_more5").userVotedOptionIndex)
        // The stored vote is still option 0 and not Gold's 2, and the total is 1, so the refused
        // tap added nothing.
        assertEquals(1, poll("pol_more5").totalVotes)
    }

    @Test
    fun aSurveyWithAnAnswerLeftEmptyIsNotSentAndWithoutPremiumItToastsAndGoesBack() {
        val (dashboard, polls) = openPolls()
        polls.viewProvider.emptyState.container.performClick()
        AppRunner.settle()
        val detail = AppRunner.screen(dashboard) as SurveyDetailFragment
        val list = detail.viewBinding.commentsList
        pick(list, 0, "Over 5")
        // Question 1 is left unanswered, so the tap below must send nothing and the survey screen
        // stays.
        pick(list, 2, "No")
        detail.viewBinding.titleText.performClick()
        AppRunner.settle()
        // hasResponded is nullable, so it is compared with true and null counts as not responded.
        assertFalse(survey("srv_usage").hasResponded == true)
        assertTrue(AppRunner.screen(dashboard) is SurveyDetailFragment)

        // Answering the missing question lets the same tap submit; without premium it toasts and
        // returns to the list.
        pick(list, 1, "Social")
        detail.viewBinding.titleText.performClick()
        AppRunner.settle()
        assertEquals("Thanks for your answers", ShadowToast.getTextOfLatestToast())
        assertTrue(AppRunner.screen(dashboard) is PollsFragment)
        assertTrue(survey("srv_usage").hasResponded == true)
    }
}
