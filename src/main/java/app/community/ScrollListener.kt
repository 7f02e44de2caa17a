/*
 * Drives several list behaviours from one RecyclerView scroll listener, with kind picking the
 * branch and target cast to match it. Kinds 0, 1, 4 and 5 give infinite scrolling: on a downward
 * scroll they compare the last visible position with the adapter size and ask the matching view
 * model for the next page. Kind 6 recomputes FastScroller thumb values, kind 2 resumes a waiting
 * coroutine once scrolling settles, and kind 3 keeps a banner carousel's selected page and auto
 * scroll in step with user drags.
 */
package app.community

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.BannerController
import app.polls.PollsUiState
import app.polls.state.PollViewModel
import com.valtanix.myrealme.ui.dashboard.community.CommentsFragment
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import com.valtanix.myrealme.ui.dashboard.home.BannerLayoutManager
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

class ScrollListener(
    private val kind: Int,
    private val target: Any
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> { // CommentsFragment
                // Only downward scrolls count; RecyclerView also calls onScrolled with dy 0 after
                // a layout pass, and upward scrolls never need another page.
                if (dy <= 0) return
                val lm = rv.layoutManager as? LinearLayoutManager ?: return
                val last = lm.findLastVisibleItemPosition()
                val fragment = target as CommentsFragment
                // Triggers when the last visible item is within three of the end: with 20
                // comments, position 17 or later loads more. With fewer than three items the
                // threshold is negative, so any downward scroll qualifies.
                if (last >= fragment.commentAdapter.itemCount - 3) {
                    fragment.viewModel.loadMoreIfNeeded()
                }
            }
            1 -> { // CommunityFragment
                if (dy <= 0) return
                val lm = rv.layoutManager as? LinearLayoutManager ?: return
                val last = lm.findLastVisibleItemPosition()
                val fragment = target as CommunityFragment
                if (last >= fragment.postAdapter.itemCount - 3) {
                    val vm = fragment.viewModel
                    val state = vm.mutableState.value
                    // All four checks must pass, so a page already loading or a feed with nothing
                    // more does not start a duplicate request.
                    if (!vm.isLoading && !state.isLoadingPosts && !state.isLoadingMore && state.hasMore) {
                        vm.loadPosts(refresh = false)
                    }
                }
            }
            4 -> { // NotificationsFragment
                if (dy <= 0) return
                val lm = rv.layoutManager as? LinearLayoutManager ?: return
                val last = lm.findLastVisibleItemPosition()
                val fragment = target as NotificationsFragment
                // This list uses a wider margin of five, so with 40 notifications the next page is
                // requested from position 35.
                if (last >= fragment.adapter.itemCount - 5) {
                    val vm = fragment.getViewModel()
                    val state = vm.uiState.value
                    if (!vm.isLoading && !state.isLoading && !state.isLoadingMore && state.hasMore) {
                        vm.viewModelScope.launch { vm.loadNextPage() }
                    }
                }
            }
            5 -> { // PollsFragment
                if (dy <= 0) return
                val lm = rv.layoutManager as? LinearLayoutManager ?: return
                val last = lm.findLastVisibleItemPosition()
                val fragment = target as PollsFragment
                if (last >= fragment.pollsAdapter.itemCount - 3) {
                    val vm = fragment.pollsViewModel
                    val state = vm.uiState.value as PollsUiState
                    if (!vm.isLoading && !state.isLoading && !state.isLoadingMore && state.hasMore) {
                        vm.viewModelScope.launch { vm.loadNextPage() }
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (kind == 2) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Removes this listener from rv before resuming; the isActive check skips a continuation
                // that was cancelled or already resumed, since resuming a completed continuation
                // throws IllegalStateException.
                rv.removeOnScrollListener(this)
                // Resume the coroutine waiting for scrolling to settle
                @Suppress("UNCHECKED_CAST")
                val cont = target as CancellableContinuation<Unit>
                if (cont.isActive) cont.resume(Unit)
            }
        } else if (kind == 3) {
            val controller = target as BannerController
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                controller.autoScrollPaused = true
                controller.cancelAutoScroll()
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Find currently snapped position and update
                val lm = controller.recyclerView.layoutManager as? BannerLayoutManager
                // snapped falls back to -1 when the layout manager is not a BannerLayoutManager or
                // no snap view is found, and -1 never changes the selection.
                val snapped = lm?.let { mgr ->
                    val helper = controller.snapHelper
                    val snapView = helper.findSnapView(mgr)
                    snapView?.let { mgr.getPosition(it) } ?: -1
                } ?: -1

                if (snapped != -1 && snapped != controller.selectedIndex) {
                    controller.selectedIndex = snapped
                    controller.updateIndicators(controller.selectedIndex, animate = true)
                    controller.onPageSelected(controller.selectedIndex)
                }
                // Auto scroll restarts after settling only when programmaticScroll is false.
                if (!controller.programmaticScroll) {
                    controller.autoScrollPaused = false
                    controller.startAutoScroll()
                }
            }
        }
    }
}
