/*
 * Backs an events listing screen. selectTab builds the tab row and the chosen category. loadEvents
 * then fetches pages of six from EventRepository, turns each raw event into a display-ready
 * EventListItem and publishes everything through one StateFlow. Paging state lives in private
 * counters plus a loading guard. selectTab must run before loadEvents, which does nothing while
 * the selected flag is blank.
 */
package app.event.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.events.ui.EventFlagTab
import app.events.ui.EventListItem
import app.events.ui.EventsListingUiState
import app.event.detail.DateFormats.DAY_FIRST_DATE_FORMAT
import app.event.detail.DateFormats.MONTH_FIRST_DATE_FORMAT
import app.repository.EventRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

class EventsViewModel2(
    private val eventRepository: EventRepository
) : ViewModel() {
    /**
     * Guard against overlapping requests: set at the start of the launched block and cleared after
     * the result has been applied.
     */
    internal var loading = false
    /**
     * Count of items received before filtering across all pages so far; it is also the offset for the
     * next request and resets to zero on refresh.
     */
    private var loadedItems = 0
    /**
     * Total reported by the last successful response; compared with loadedItems to decide hasMore.
     */
    private var totalItems = 0
    /**
     * Read by selectTab for tab captions; a type with no entry shows its raw key, so fill this
     * before selecting a tab.
     */
    var tabLabels: Map<String, String> = emptyMap()
    /**
     * Read by selectTab for the section title; a missing key gives an empty title.
     */
    var categoryLabels: Map<String, String> = emptyMap()

    /**
     * Starts with isLoading true and no tabs or selected flag, so the screen shows a spinner until
     * a first page arrives or an error is set.
     */
    internal val _uiState = MutableStateFlow(
        EventsListingUiState(
            tabs = emptyList(),
            selectedFlag = "",
            featuredEvents = emptyList(),
            events = emptyList(),
            sectionTitle = "",
            isLoading = true,
            isLoadingMore = false,
            hasMore = false,
            errorMessage = null
        )
    )
    val uiState: StateFlow<EventsListingUiState> = _uiState.asStateFlow()

    /**
     * Rebuilds every tab from EventRepository.EVENT_TYPES and marks only the one equal to flag as
     * selected. It changes no list data and starts no request, so a following loadEvents(true) is
     * needed to fetch the new category. A flag not in EVENT_TYPES still becomes selectedFlag but
     * leaves every tab unselected.
     */
    fun selectTab(flag: String) {
        _uiState.update {
            it.copy(
                tabs = EventRepository.EVENT_TYPES.map { type ->
                    EventFlagTab(
                        flag = type,
                        label = tabLabels[type] ?: type,
                        isSelected = type == flag
                    )
                },
                selectedFlag = flag,
                sectionTitle = categoryLabels[flag].orEmpty()
            )
        }
    }

    /**
     * With refresh true, paging restarts from offset zero and the list is replaced; with false,
     * the next page is appended using loadedItems as the offset.
     */
    fun loadEvents(refresh: Boolean) {
        // Returns early while a previous request is still in flight, so repeated triggers don't
        // fetch the same offset twice.
        if (loading) return
        val selectedFlag = _uiState.value.selectedFlag
        if (selectedFlag.isBlank()) return

        viewModelScope.launch {
            loading = true
            if (refresh) {
                // Counters are reset before the request so the offset sent below is zero.
                loadedItems = 0
                totalItems = 0
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        isLoadingMore = false,
                        errorMessage = null,
                        events = emptyList(),
                        featuredEvents = emptyList(),
                        hasMore = false
                    )
                }
            } else {
                // Paging keeps the current events on screen and only turns on the bottom spinner.
                _uiState.update { it.copy(isLoadingMore = true, errorMessage = null) }
            }

            // Requests six items starting at loadedItems for the flag captured before launch, so a
            // tab change during the request doesn't alter this call's category.
            when (val result = eventRepository.getEvents(selectedFlag, loadedItems, 6)) {
                is SuccessResult -> {
                    // Keeps events whose status is missing or blank, or equals Active in any
                    // letter case; other events are dropped from the displayed list.
                    val pageItems = result.data.events
                        .filter { !it.status.orEmpty().isNotBlank() || it.status.equals("Active", ignoreCase = true) }
                        .map { event ->
                            EventListItem(
                                id = event.id,
                                title = event.title.orEmpty(),
                                description = event.description.orEmpty(),
                                flag = event.flag.orEmpty().ifBlank { "Event" },
                                imageUrl = event.imageUrl?.takeIf { it.isNotBlank() },
                                dateLabel = event.startDate
                                    ?.takeIf { it.isNotBlank() }
                                    ?.let { date ->
                                        runCatching {
                                            // An unparseable date falls back to the raw string
                                            // instead of failing the whole page.
                                            LocalDate.parse(date).format(MONTH_FIRST_DATE_FORMAT)
                                        }.getOrDefault(date)
                                    }
                                    .orEmpty(),
                                timeLabel = event.startTime
                                    ?.takeIf { it.isNotBlank() }
                                    ?.let { time ->
                                        runCatching {
                                            // Expects ISO times: 14:30 becomes 02:30 PM (PKT).
                                            // Anything LocalTime can't parse is shown as given.
                                            LocalTime.parse(time).format(
                                                DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                                            ) + " (PKT)"
                                        }.getOrDefault(time)
                                    }
                                    .orEmpty(),
                                validityLabel = event.endDate
                                    ?.takeIf { it.isNotBlank() }
                                    ?.let { rawEndDate ->
                                        val today = LocalDate.now()
                                        // An end date that fails to parse yields a null label,
                                        // which the adapter hides.
                                        val endDate = runCatching { LocalDate.parse(rawEndDate) }.getOrNull()
                                        when {
                                            endDate == null -> null
                                            // A negative day count means the end date is before
                                            // today, e.g. -1 for yesterday. An end date of today
                                            // gives 0 and still reads Valid till.
                                            ChronoUnit.DAYS.between(today, endDate).toInt() < 0 -> "Offer ended"
                                            else -> "Valid till ${endDate.format(DAY_FIRST_DATE_FORMAT)}"
                                        }
                                    }
                            )
                        }

                    // Example: with a total of 14 and every item kept, the offsets are 0, 6 and
                    // 12. After the third page returns 2 items, loadedItems is 14 and hasMore
                    // turns false.
                    loadedItems += result.data.events.size
                    totalItems = result.data.total

                    _uiState.update { current ->
                        val mergedItems = if (refresh) pageItems else current.events + pageItems
                        current.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            events = mergedItems,
                            featuredEvents = mergedItems.take(3),
                            hasMore = loadedItems < totalItems
                        )
                    }
                }

                is ErrorResult -> {
                    // Existing events remain and loadedItems is unchanged, so the next
                    // loadEvents(false) retries the same offset.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            errorMessage = result.message
                        )
                    }
                }

                Loading -> Unit
            }
            // Cleared after either result branch so later calls can proceed.
            loading = false
        }
    }
}
