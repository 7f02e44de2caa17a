/*
 * Listing screen state with no defaults, so every field, including the nullable errorMessage, must
 * be given when it is built.
 */
package app.events.ui

/**
 * Featured events are kept in their own list, apart from the main events list that isLoadingMore
 * and hasMore track.
 */
data class EventsListingUiState(
    val tabs: List<EventFlagTab>,
    val selectedFlag: String,
    val featuredEvents: List<EventListItem>,
    val events: List<EventListItem>,
    val sectionTitle: String,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val errorMessage: String?
)
