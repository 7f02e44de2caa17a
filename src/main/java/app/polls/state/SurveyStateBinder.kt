/*
 * Renders survey detail state onto the fragment's views and list adapter each time a new state is
 * bound. Loading toggles the progress bar against the scroll view. Active, responded and vote data
 * decide whether questions, results and the submit control appear. Error messages and submit
 * events are one-shot: each is cleared in the view model before it is acted on, so a re-emitted
 * state does not repeat it.
 */
package app.polls.state

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.polls.PointsAwarded
import app.polls.ShowToastAndNavigateBack
import app.polls.SurveyDetailUiState
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.polls.SurveyDetailFragment
import kotlinx.coroutines.flow.update
import java.text.NumberFormat
import java.util.Locale

/** Applies a [SurveyDetailUiState] to the bound view, feeding the adapter and reacting to one-time events. */
class SurveyStateBinder(private val fragment: SurveyDetailFragment) {

    /**
     * Runs for every state emission, so each step sets both branches of a view property instead of
     * relying on earlier calls.
     */
    fun bind(state: SurveyDetailUiState) {
        val b = fragment.viewBinding

        b.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        b.scrollView.visibility = if (state.isLoading) View.GONE else View.VISIBLE
        b.tagText.text = state.title
        b.dateText.text = state.description
        b.dateText.visibility = if (state.description.isNotBlank()) View.VISIBLE else View.GONE
        // US grouping gives a fixed format regardless of device locale, e.g. 12345 becomes
        // "12,345".
        b.summaryText.text = NumberFormat.getNumberInstance(Locale.US).format(state.totalResponses)

        // Poll cover: placeholder drawable when there is no image URL.
        val imageURL = state.imageURL?.trim().orEmpty()
        // The URL is trimmed first, so a whitespace-only value counts as missing and gets the
        // centred placeholder instead of a cropped load.
        if (imageURL.isBlank()) {
            b.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            b.imageView.setImageResource(R.drawable.ic_poll_image)
        } else {
            b.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            b.imageView.loadImage(imageURL, R.drawable.ic_poll_image)
        }

        // True only when the survey is neither answered nor active; that case picks
        // R.string.polls_ends_on and every other case picks R.string.polls_ends_in.
        val isUpcoming = !state.hasResponded && !state.isActive
        b.authorText.text = if (isUpcoming)
            fragment.getString(R.string.polls_ends_on) else fragment.getString(R.string.polls_ends_in)

        val showQuestions = state.isActive && !state.hasResponded
        // While the survey is still open and unanswered, results show only once any option has votes.
        val showResults = isUpcoming || state.hasResponded ||
            state.questions.any { q -> q.options.sumOf { it.votes } > 0 }
        val canVote = showQuestions && !state.isSubmitting
        val adapter = fragment.surveyDetailAdapter
        // updateHeader is called only when a flag actually changes; if both flags change in one
        // bind it runs twice.
        if (adapter.showResults != showResults) {
            adapter.showResults = showResults
            adapter.updateHeader()
        }
        if (adapter.canSubmit != canVote) {
            adapter.canSubmit = canVote
            adapter.updateHeader()
        }
        // toList() hands the adapter a new list object rather than the state's own list.
        adapter.submitList(state.questions.toList())

        // Submit button
        b.titleText.visibility = if (showQuestions) View.VISIBLE else View.GONE
        // Both the state flag and canVote must hold, so the button stays disabled while a
        // submission is in flight.
        val submitEnabled = state.submitEnabled && canVote
        b.titleText.isEnabled = submitEnabled
        b.titleText.alpha = if (submitEnabled) 1f else 0.55f
        b.titleText.setBackgroundResource(
            if (submitEnabled) R.drawable.bg_signup_button else R.drawable.bg_signup_button_disabled,
        )

        state.errorMessage?.let {
            fragment.showError(it)
            // Writing null back produces a new emission with no error, so the message is shown
            // once.
            fragment.surveyDetailViewModel._uiState.update { s -> s.copy(errorMessage = null) }
        }

        when (val event = state.submitEvent) {
            is ShowToastAndNavigateBack -> {
                // The event is cleared before navigating, so a later emission of the same state
                // cannot trigger a second toast or navigateUp.
                fragment.surveyDetailViewModel.clearEvent()
                fragment.showToast(event.message)
                fragment.findNavController().navigateUp()
            }
            is PointsAwarded -> {
                fragment.surveyDetailViewModel.clearEvent()
                val fragmentManager = fragment.childFragmentManager
                // The dialog is shown only if the child manager can still commit and none with
                // this tag is open; otherwise the event has already been cleared and is dropped.
                if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed &&
                    fragmentManager.findFragmentByTag("PollPointsAwardedDialog") == null
                ) {
                    val dialog = PollPointsAwardedDialog()
                    dialog.arguments = bundleOf("arg_awarded_points" to event.points)
                    dialog.show(fragmentManager, "PollPointsAwardedDialog")
                }
            }
            null -> Unit
        }
    }
}
