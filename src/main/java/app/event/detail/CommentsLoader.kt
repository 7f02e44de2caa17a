/*
 * Loads one further page of ten comments, using the size of the passed-in state's list as the
 * offset, and merges it into uiState. isLoadingComments brackets the request. On success it leaves
 * preview mode: "view all" is hidden and hasMoreComments shows whether the server has more.
 */
package app.event.detail

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.di2.toCommentItem
import app.events.ui.EventDetailUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the next page of comments for one event and merges it into the current list. */
class CommentsLoader(
    private val viewModel: EventsViewModel,
    private val state: EventDetailUiState
) {
    suspend operator fun CoroutineScope.invoke() {
        val existing = state.comments
        viewModel.uiState.update { cur ->
            cur.copy(isLoadingComments = true, errorMessage = null)
        }
        // After the three-item preview, the first call asks for offset 3 with limit 10.
        val offset = existing.size
        val limit = 10
        when (val res = viewModel.eventRepository.getEventComments(state.eventId, offset, limit)) {
            is Loading -> Unit
            is ErrorResult -> {
                viewModel.uiState.update { cur ->
                    cur.copy(isLoadingComments = false, errorMessage = res.message)
                }
            }

            is SuccessResult -> {
                val pageItems = res.data.comments.map { it.toCommentItem() }
                val total = res.data.total
                // distinctBy keeps the first occurrence, so a comment returned again after the
                // server list shifted isn't shown twice.
                // The merged list comes from cur, so comments added meanwhile are kept. For example,
                // 13 merged of 20 keeps hasMoreComments true.
                viewModel.uiState.update { cur ->
                    val merged = (cur.comments + pageItems).distinctBy { c -> c.id }
                    cur.copy(
                        isLoadingComments = false,
                        comments = merged,
                        commentsTotal = total,
                        commentsCount = maxOf(cur.commentsCount, total),
                        showViewAllComments = false,
                        showLoadMoreComments = merged.size < total
                    )
                }
            }
        }
    }

}
