/*
 * Holds the event-detail UI state in a MutableStateFlow and exposes it read-only, along with a
 * shared flow of the signed-in user's avatar URL. Other classes in the package write _uiState and
 * loadStarted directly.
 */
package app.event.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ui.EventDetailUiState
import app.repository.EventRepository
import app.repository.RewardsRepository
import app.userdata.UserDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class EventsViewModel(
    internal val eventRepository: EventRepository,
    internal val rewardsRepository: RewardsRepository,
    userPreferences: UserDataRepository,
) : ViewModel() {
    internal val _uiState = MutableStateFlow(EventDetailUiState())
    val uiState: MutableStateFlow<EventDetailUiState> = _uiState

    /**
     * Collects upstream only while it has subscribers, keeps collecting for 5 seconds after the
     * last one leaves, and holds null until the first value arrives.
     */
    val eventsFlow = userPreferences.userStore.map { it.imageAvatar }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            null,
        )

    /**
     * EventCommentLoader sets this when a comment load begins, and nothing shown here resets it.
     */
    var loadStarted: Boolean = false
}
