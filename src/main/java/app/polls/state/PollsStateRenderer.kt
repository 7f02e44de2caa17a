/*
 * Pushes one PollsUiState snapshot into the fragment's views: the featured-poll card, the list
 * adapter and its loading footer, the progress/list toggle, the empty-state title and one-shot
 * errors. It reaches the views, the adapter and the view model through the fragment, so it must
 * run on the main thread after the fragment's views exist. After an error is shown, it clears
 * errorMessage in the view model's state. That update emits a new state, so the next render skips
 * the error.
 */
package app.polls.state

import android.view.View
import android.widget.ImageView
import app.polls.PollsUiState
import app.ui.binding.EmptyStateBinding
import app.ui.extensions.showError
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment
import kotlinx.coroutines.flow.update

internal class PollsStateRenderer(private val fragment: PollsFragment) {

    fun render(state: PollsUiState) {
        val binding = fragment.viewProvider
        val featuredPoll = state.featuredPoll

        binding.emptyState.root.apply {
            // With no featured poll the card is hidden. Otherwise it is bound again on every
            // render, and setOnClickListener replaces the earlier listeners rather than adding
            // more.
            if (featuredPoll == null) visibility = View.GONE else {
                visibility = View.VISIBLE
                val eb = EmptyStateBinding.bind(this)
                eb.questionText.text = featuredPoll.question
                // A URL that is blank after trimming skips the image load, leaving the image view
                // as it was.
                featuredPoll.imageURL?.trim().orEmpty().takeIf { it.isNotBlank() }?.let {
                    eb.image.scaleType = ImageView.ScaleType.FIT_XY
                    p5_2.c(eb.image, it, 2131231113, false, false, 0, 0, null, 508)
                }
                // The action area shows only for active polls, while the container's click
                // listener is set whatever the status.
                eb.actionArea.visibility = if (featuredPoll.isActive) View.VISIBLE else View.GONE
                eb.actionArea.setOnClickListener(PollsClickListener(fragment, featuredPoll, 0))
                eb.container.setOnClickListener(PollsClickListener(fragment, featuredPoll, 1))
            }
        }

        val polls = state.polls
        fragment.pollsAdapter.let { adapter ->
            adapter.submitList(polls)
            // Redraw only when the footer state actually changes
            if (adapter.showFooter != state.isLoadingMore) {
                adapter.showFooter = state.isLoadingMore
                adapter.notifyDataSetChanged()
            }
        }

        if (state.isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.itemsList.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.itemsList.visibility = View.VISIBLE
        }

        // The title shows only once loading has finished and there is neither a list item nor a
        // featured poll.
        binding.titleText.visibility = if (!state.isLoading && polls.isEmpty() && featuredPoll == null)
            android.view.View.VISIBLE else android.view.View.GONE

        state.errorMessage?.let {
            fragment.showError(it)
            // This makes the error one-shot: the state emitted by this update has no message, so a
            // re-render does not show the same error again.
            fragment.pollsViewModel._uiState.update { s -> s.copy(errorMessage = null) }
        }
    }
}
