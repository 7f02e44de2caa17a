/*
 * Holds the polls screen state as a StateFlow and starts the first feed load when the view model
 * is created. The first item of that load becomes the featured poll and the rest fill the list.
 * Later pages are appended by PollPageLoader, which shares the public paging counters and _uiState
 * declared here. hasMore stays true while either the poll side or the survey side has not reached
 * its total.
 */
package app.polls.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Result
import app.core.SuccessResult
import app.polls.PollsUiState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PollViewModel(val pollRepository: PollRepository) : ViewModel() {

    /**
     * The state starts with isLoading = true, so the first render shows the progress bar before
     * the launched load runs.
     */
    val _uiState = MutableStateFlow(PollsUiState(featuredPoll = null, polls = emptyList(), isLoading = true, isLoadingMore = false, hasMore = false, errorMessage = null))
    val uiState: StateFlow<PollsUiState> = _uiState.asStateFlow()
    val uiStateFlow: StateFlow<PollsUiState> get() = uiState

    /**
     * Written both here and by PollPageLoader: the polls and the surveys loaded so far, which are
     * the next page's skips, and each side's total.
     */
    var pollsLoaded   = 0
    var surveysLoaded = 0
    var pollTotal     = 0
    var surveyTotal   = 0
    var isLoading    = false

    init {
        if (!isLoading) loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            isLoading   = true
            // Resetting to zero makes this load always start from the first page.
            pollsLoaded = 0
            surveysLoaded = 0
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            when (val result = coroutineScope { loadMixedFeed(pollsLoaded, surveysLoaded, pollRepository) }) {
                is SuccessResult -> {
                    val p = result.data
                    pollsLoaded = p.pollsFetched;  surveysLoaded = p.surveysFetched
                    pollTotal   = p.pollTotal;     surveyTotal   = p.surveyTotal
                    val featured = p.items.firstOrNull()
                    // Items A, B, C give featured A and list B, C; a single item leaves the list
                    // empty.
                    val rest     = if (p.items.size > 1) p.items.drop(1) else emptyList()
                    _uiState.update {
                        it.copy(featuredPoll = featured, polls = rest, isLoading = false,
                            hasMore = pollsLoaded < pollTotal || surveysLoaded < surveyTotal)
                    }
                }
                is Result.Error   -> _uiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                is Result.Loading -> Unit
            }
            // Cleared after either outcome, so a later page load can start.
            isLoading = false
        }
    }

    /**
     * Appends the next feed page unless a load is running or nothing is left; the list calls this
     * whenever it reaches its bottom.
     */
    fun loadNextPage() {
        if (isLoading || !_uiState.value.hasMore) return
        viewModelScope.launch { PollPageLoader(this@PollViewModel).load() }
    }
}
