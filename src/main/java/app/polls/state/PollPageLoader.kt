/*
 * Fetches the next page of the mixed poll and survey feed for PollViewModel and appends its items
 * to the current list. It reads and advances the view model's paging counters directly. For that
 * reason it must not overlap loadData or another load; the view model's isLoading flag stays set
 * for the whole run so callers can check it.
 */
package app.polls.state

import app.core.Result
import app.core.SuccessResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal class PollPageLoader(private val viewModel: PollViewModel) {

    suspend fun load() {
        viewModel.isLoading = true
        // isLoadingMore drives the adapter footer in PollsStateRenderer.
        viewModel._uiState.update { it.copy(isLoadingMore = true) }

        val result = coroutineScope {
            loadMixedFeed(viewModel.pollsLoaded, viewModel.surveysLoaded, viewModel.pollRepository)
        }
        when (result) {
            is SuccessResult -> {
                val page = result.data
                // Counters advance by what this page returned (pollsLoaded 10 plus 5 polls fetched
                // gives 15) and become the arguments of the next loadMixedFeed call.
                viewModel.pollsLoaded += page.pollsFetched
                viewModel.surveysLoaded += page.surveysFetched
                viewModel.pollTotal = page.pollTotal
                viewModel.surveyTotal = page.surveyTotal
                // hasMore stays true while either side is short of its total; for example, 15 of
                // 20 polls with all surveys loaded still gives true.
                viewModel._uiState.update { s ->
                    s.copy(
                        polls          = s.polls + page.items,
                        isLoadingMore  = false,
                        hasMore        = viewModel.pollsLoaded < viewModel.pollTotal || viewModel.surveysLoaded < viewModel.surveyTotal
                    )
                }
            }
            is Result.Error   -> viewModel._uiState.update { it.copy(isLoadingMore = false, errorMessage = result.message) }
            // A Loading result leaves isLoadingMore true.
            is Result.Loading -> Unit
        }
        viewModel.isLoading = false
    }
}
