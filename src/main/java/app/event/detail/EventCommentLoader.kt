/*
 * Loads the first batch of comments for one event into the view model's UI state. It marks the
 * state as loading before calling the repository, then settles the state on success or on error.
 */
package app.event.detail

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.di2.toCommentItem
import kotlinx.coroutines.flow.update

class EventCommentLoader internal constructor(
    private val viewModel: EventsViewModel,
    private val eventId: String,
) {
    suspend operator fun invoke() {
        // Set before the request, so it stays true even when the call fails.
        viewModel.loadStarted = true
        viewModel._uiState.update { c -> c.copy(isLoadingComments = true, errorMessage = null) }
        when (val result = viewModel.eventRepository.getEventComments(eventId, 0, 10)) {
            is SuccessResult -> {
                val comments = result.data.comments.map { it.toCommentItem() }
                val total = result.data.total
                viewModel._uiState.update { c ->
                    c.copy(
                        isLoadingComments = false,
                        comments = comments,
                        commentsTotal = total,
                        commentsCount = maxOf(c.commentsCount, total),
                        isLoadingMoreComments = false,
                        // The full list replaces the preview, so "view all" gives way to "load more".
                        showViewAllComments = false,
                        showLoadMoreComments = comments.size < total,
                    )
                }
            }

            is ErrorResult -> {
                viewModel._uiState.update { c ->
                    c.copy(isLoadingComments = false, errorMessage = result.message)
                }
            }

            // A Loading result leaves the state untouched, so isLoadingComments stays true.
            Loading -> Unit
        }
    }
}
