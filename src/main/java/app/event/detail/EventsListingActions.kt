/*
 * Handles the listing screen's two user actions: picking a tab and opening an event.
 */
package app.event.detail

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.events.ui.EventFlagTab
import app.events.ui.EventListItem
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment

class EventsListingActions internal constructor(private val fragment: EventsListingFragment) {
    operator fun invoke(tab: EventFlagTab) {
        with(fragment.viewModel) {
            // Reselecting the current tab while events are shown does nothing. A new tab, or an
            // empty list, selects the tab and reloads with true.
            if (uiState.value.selectedFlag != tab.flag || uiState.value.events.isEmpty()) {
                selectTab(tab.flag)
                loadEvents(true)
            }
        }
    }

    operator fun invoke(event: EventListItem) {
        // Passes the event's id under the key eventId to the detail destination.
        fragment.findNavController()
            .navigate(
                R.id.action_events_to_detail,
                bundleOf("eventId" to event.id),
                null,
            )
    }
}
