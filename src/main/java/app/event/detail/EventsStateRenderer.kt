/*
 * Pushes one EventsListingUiState into the listing fragment's adapters and views. It covers the
 * tabs, section title, featured banners, the event list with its loading footer, the progress and
 * empty indicators, and an error message shown once.
 */
package app.event.detail

import androidx.core.view.isVisible
import app.events.ui.EventsListingUiState
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment
import kotlinx.coroutines.flow.update

class EventsStateRenderer internal constructor(private val fragment: EventsListingFragment) {
    operator fun invoke(state: EventsListingUiState) {
        fragment.multiAdapter.submitList(state.tabs)

        // binding!! throws if the fragment's view is gone, so this must run only while the binding
        // is set.
        with(fragment.binding!!) {

            subtitleView.text = state.sectionTitle

            val banners = state.featuredEvents
            with(fragment.multiAdapters) {
                extra.clear()
                extra.addAll(banners)
                notifyDataSetChanged()
            }

            // Here selectedTabId holds the last banner count, so setItemCount runs only when that
            // count changes.
            if (banners.size != fragment.selectedTabId) {
                fragment.selectedTabId = banners.size
                fragment.listController?.setItemCount(banners.size)
            }

            val emptyBanners = banners.isEmpty()
            listThree.isVisible = !emptyBanners
            // The banner dots show only when there are two or more banners.
            sectionLayout.isVisible = banners.size > 1

            // While featured events are shown, list at most three events; otherwise list all of them
            fragment.adapter.submitList(if (emptyBanners) state.events else state.events.take(3))
            // The footer is toggled, and the whole list redrawn, only when isLoadingMore differs
            // from what is currently shown.
            if (fragment.adapter.showFooter != state.isLoadingMore) {
                fragment.adapter.showFooter = state.isLoadingMore
                fragment.adapter.notifyDataSetChanged()
            }

            val isLoading = state.isLoading
            progressBar.isVisible = isLoading
            scrollView.isVisible = !isLoading

            val hasEvents = state.events.isNotEmpty()

            // The title appears only after a finished load with no error and no events.
            titleView.isVisible = !isLoading && !hasEvents && state.errorMessage == null

            state.errorMessage?.let { msg ->
                fragment.showMessage(msg)
                // Clearing errorMessage after showing it stops the next render from showing the
                // same message again.
                fragment.viewModel._uiState.update { c -> c.copy(errorMessage = null) }
            }
        }
    }
}
