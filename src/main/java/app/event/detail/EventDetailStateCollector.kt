/*
 * Renders one EventDetailUiState snapshot onto the fragment's DetailBinding through a single call
 * to render. While loading, the progress bar replaces the content. Otherwise the state's fields
 * fill the text views, and the like and comment views appear only when supportsUserActivity is
 * true. Each one-shot message in the state is shown once and then cleared in viewModel.uiState.
 */
package app.event.detail

import android.view.View
import app.events.ui.EventDetailUiState
import app.ui.binding.DetailBinding
import app.auth.listeners.ClickDispatcher as ActionClickListener
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment
import kotlinx.coroutines.flow.update

class EventDetailStateCollector(
    private val fragment: EventDetailFragment,
    private val state: EventDetailUiState,
) {
    fun render() {
        val binding = checkNotNull(fragment.binding) as DetailBinding
        // The progress bar and the content are always set opposite each other, so exactly one of
        // them is visible.
        binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding.contentScroll.visibility = if (state.isLoading) View.GONE else View.VISIBLE

        // Flag matching ignores case, so "promotion" and "PROMOTION" both pick the promotion
        // label. Any other value shows the events label.
        val statusText = when {
            state.flag.equals("Promotion", ignoreCase = true) -> fragment.getString(R.string.promotion)
            state.flag.equals("Announcement", ignoreCase = true) -> fragment.getString(R.string.announcements)
            else -> fragment.getString(R.string.events)
        }
        binding.statusView.text = statusText
        binding.dateView.text = state.title
        binding.subtitleView.text = state.formattedDateTime
        binding.descriptionView.text = state.description
        binding.locationView.text = state.location
        p5_2.c(binding.secondIconView, state.imageUrl, 0, false, false, 0, 0, null, 510)
        binding.headerLayout.visibility =
            if (state.link.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.headerLayout.setOnClickListener(ActionClickListener(state, 2, fragment))
        binding.rowThreeLayout.visibility =
            if (state.supportsUserActivity) View.VISIBLE else View.GONE
        binding.rowOneLayout.visibility = if (state.supportsUserActivity) View.VISIBLE else View.GONE
        binding.thirdIconView.visibility =
            if (state.supportsUserActivity) View.VISIBLE else View.GONE

        if (state.supportsUserActivity) {
            binding.timeView.text = fragment.getString(R.string.likes_count, state.likesCount)
            binding.titleView.text = fragment.getString(R.string.comments_count, state.commentsCount)
            binding.rowTwoLayout.visibility =
                if (state.comments.isEmpty()) View.GONE else View.VISIBLE
            // Comments reach the adapter only in this branch, so the list is not updated when user
            // activity is off.
            fragment.eventAdapter.submitList(state.comments)
            binding.countView.visibility = if (state.showViewAllComments || state.showLoadMoreComments) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Loading text takes priority over the button labels: with showLoadMoreComments and
            // isLoadingMoreComments both true, the view shows the loading string and is disabled
            // below.
            binding.countView.text = when {
                state.isLoadingMoreComments || state.isLoadingComments -> fragment.getString(R.string.loading_comments)
                state.showLoadMoreComments -> fragment.getString(R.string.load_more)
                else -> fragment.getString(R.string.view_all_comments)
            }
            binding.countView.isEnabled = !state.isLoadingComments && !state.isLoadingMoreComments
            binding.thirdIconView.setImageResource(
                if (state.isLiked) R.drawable.heart_icon else R.drawable.blank_heart_icon,
            )
            // Each control is disabled while its request runs, matching the in-flight guards in
            // EventDetailClickListener.
            binding.thirdIconView.isEnabled = !state.isLiking
            binding.iconView.isEnabled = !state.isPostingComment
            binding.searchInput.isEnabled = !state.isPostingComment
            // Only a posted-comment message clears the input, so a failed post keeps the typed
            // text.
            state.commentPostedMessage?.let { message ->
                binding.searchInput.text?.clear()
                fragment.showMessage(message)
                val viewModel = fragment.viewModel

                // Setting the message to null consumes it, so rendering later states does not show
                // the toast again.
                viewModel.uiState.update {
                    it.copy(commentPostedMessage = null)
                }


            }
        }

        // Errors are shown whether or not user activity is supported, and are then cleared the
        // same way.
        state.errorMessage?.let {
            fragment.showError(it)
            val viewModel = fragment.viewModel

            viewModel.uiState.update {
                it.copy(errorMessage = null)
            }

        }
    }
}
