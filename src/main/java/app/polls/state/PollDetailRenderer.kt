/*
 * Draws one PollDetailUiState snapshot onto the poll detail fragment's binding and adapter, and
 * turns its one-shot fields into side effects. render() first sets loading visibility and the
 * header, then derives canVote and showVoteOptions from the state, pushes them and the options
 * into the fragment's adapter, and styles the submit control. Last, it consumes errorMessage and
 * voteEvent by writing back to the fragment's view model: it clears the error and resets the
 * event. All values are read from the state captured at construction.
 */
package app.polls.state

import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.polls.PollDetailUiState
import app.polls.PollVoteEvent
import app.polls.PointsAwarded
import app.polls.ShowToastAndNavigateBack
import app.ui.base.showMessage
import app.ui.binding.DetailsBinding
import app.util.loadImage
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment
import java.text.NumberFormat
import java.util.Locale

internal class PollDetailRenderer(
    private val state: PollDetailUiState,
    private val fragment: PollDetailFragment,
) {

    private val binding: DetailsBinding get() = fragment.binding

    internal fun render() {
        binding.updateLoadingState()
        binding.updateHeader()

        val hasAlreadyVoted = state.hasVoted
        val isActive = state.isActive
        val isSubmitting = state.isSubmitting
        val voteCount = state.totalVotes

        // Voting is allowed only while the poll is active, the user has not voted and no
        // submission is in flight.
        val canVote = isActive && !hasAlreadyVoted && !isSubmitting
        // This is false only for an active poll with zero votes that the user has not voted on.
        // For example, totalVotes 0, hasVoted false and isActive true gives false, while any vote,
        // a prior vote or an inactive poll gives true.
        val showVoteOptions = !(voteCount <= 0 && !hasAlreadyVoted && isActive)

        val adapter = fragment.pollDetailAdapter
        // Rows are rebound only when the count or the visibility flag actually changed, so an
        // unchanged render does not force a full refresh.
        if (adapter.totalVotes != voteCount || adapter.showVoteOptions != showVoteOptions) {
            adapter.totalVotes = voteCount
            adapter.showVoteOptions = showVoteOptions
            adapter.notifyDataSetChanged()
        }
        adapter.submitOptions(state.options)
        // canVote is compared after the options are submitted, and it triggers a second full
        // rebind only when it differs.
        if (adapter.canVote != canVote) {
            adapter.canVote = canVote
            adapter.notifyDataSetChanged()
        }
        binding.updateSubmitButton(isActive, canVote)

        // The error is shown once and then cleared through the view model, so the next emitted
        // state does not show it again.
        state.errorMessage?.let { error ->
            fragment.showMessage(error)
            fragment.pollDetailViewModel.updateState { copy(errorMessage = null) }
        }

        // Events are handled after every view reflects the current state.
        handleVoteEvent(state.voteEvent)
    }

    private fun DetailsBinding.updateLoadingState() {
        progressBar.isVisible = state.isLoading
        scrollView.isVisible = !state.isLoading
    }

    private fun DetailsBinding.updateHeader() {
        priceText.text = state.question
        // The URL is trimmed before the blank check, so a null or whitespace-only URL falls back
        // to the placeholder.
        val cleanImageUrl = state.imageURL?.trim().orEmpty()
        if (cleanImageUrl.isBlank()) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.setImageResource(R.drawable.vector_ic_poll_placeholder)
        } else {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.loadImage(cleanImageUrl)
        }
        descriptionText.text = state.description
        // Locale.US fixes the grouping, so 12345 shows as "12,345" whatever the device locale.
        ratingText.text = NumberFormat.getNumberInstance(Locale.US).format(state.totalVotes)
        val isActive = state.isActive
        subtitleText.text = if (isActive) {
            fragment.getString(R.string.poll_subtitle_active)
        } else {
            fragment.getString(R.string.poll_subtitle_inactive)
        }
        // titleText doubles as the submit control styled below, and it is hidden for inactive
        // polls.
        titleText.isVisible = isActive
    }

    private fun DetailsBinding.updateSubmitButton(isActive: Boolean, canVote: Boolean) {
        // canVote already requires isActive, and submitEnabled must also be set in the state
        // before submitting is possible.
        val canSubmit = isActive && state.submitEnabled && canVote
        titleText.isEnabled = canSubmit
        // A disabled control is drawn at 55% opacity with a grey background.
        titleText.alpha = if (canSubmit) 1f else 0.55f
        titleText.setBackgroundResource(
            if (canSubmit) R.drawable.bg_btn_rounded else R.drawable.bg_btn_grey,
        )
    }

    private fun handleVoteEvent(event: PollVoteEvent?) {
        when (event) {
            is PointsAwarded -> {
                // voteEvent is cleared before the dialog is shown, so a later render does not
                // handle the same event again.
                fragment.pollDetailViewModel.resetState()
                showVoteSuccessDialog(event.points)
            }
            is ShowToastAndNavigateBack -> {
                fragment.pollDetailViewModel.resetState()
                fragment.showMessage(event.message)
                fragment.findNavController().navigateUp()
            }
            null -> Unit
        }
    }

    private fun showVoteSuccessDialog(points: Int) {
        val fm = fragment.childFragmentManager
        // Showing the dialog after state is saved would throw, so it is skipped then. The tag
        // lookup keeps a second copy from stacking.
        if (fm.isStateSaved || fm.isDestroyed || fm.findFragmentByTag("PollPointsAwardedDialog") != null) return
        PollPointsAwardedDialog()
            .apply { arguments = bundleOf(ARG_AWARDED_POINTS to points) }
            .show(fm, "PollPointsAwardedDialog")
    }
}
