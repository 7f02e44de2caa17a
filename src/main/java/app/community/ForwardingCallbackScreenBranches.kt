/*
 * ForwardingCallback's branch for a screen that is not in the build yet (the events list's
 * paging scroll listener), kept here unchanged until those screens build;
 * this file is on build/left-out.txt. ForwardingCallback then implements
 * NestedScrollView.OnScrollChangeListener again.
 */
package app.community

import androidx.core.widget.NestedScrollView
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment

    /**
     * Loads the next page of events when the scroll position is within 200 px of the bottom.
     * Example: content 2000 px tall in an 800 px viewport gives a threshold of 1000, so a scrollY
     * of 1000 or more triggers the load.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // With no child there is nothing to measure, so nothing loads.
        val content = v.getChildAt(0)
        if (content != null && scrollY >= content.measuredHeight - v.measuredHeight - 200) {
            val eventsViewModel = (target as EventsListingFragment).viewModel
            val eventsUiState = eventsViewModel.uiState.value
            // All four checks must pass, so scroll events during a page load, during a refresh or
            // after the last page start no extra request.
            if (!eventsViewModel.isLoadingNextPage && !eventsUiState.isLoadingPage && !eventsUiState.isRefreshing && eventsUiState.hasMore) {
                eventsViewModel.loadEvents(false)
            }
        }
    }
