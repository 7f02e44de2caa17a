/*
 * Collects viewModel state only while the view is STARTED, handing each value to
 * applyCommentsViewState.
 */
package app.community

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CommentsBottomSheetFragment.launchStateLifecycle() = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.state.collect { applyCommentsViewState(it) }
}
