/*
 * Posts a comment through executeApiCall. On success it puts the created comment first, raises
 * both counters by one, and uses loadStarted to keep either the three-item preview or the full
 * list. isPostingComment brackets the request, errorMessage carries a failure, and successMessage
 * confirms the post.
 */
package app.event.detail

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.di2.toCommentItem
import app.repository.PostEventCommentContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Posts a new comment and merges the created comment into the comment list. */
class CommentPoster(
    private val viewModel: EventsViewModel,
    private val eventId: String,
    private val text: String
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.uiState.update { cur ->
            cur.copy(isPostingComment = true, errorMessage = null)
        }

        val repository = viewModel.eventRepository
        // A Loading result writes nothing, so isPostingComment stays true.
        when (val res = repository.executeApiCall { PostEventCommentContinuation(repository, eventId, text)() }) {
            is Loading -> Unit
            is ErrorResult -> {
                viewModel.uiState.update { cur ->
                    cur.copy(isPostingComment = false, errorMessage = res.message)
                }
            }

            is SuccessResult -> {
                val created = res.data.toCommentItem()

                viewModel.uiState.update { cur ->
                    val dedupedRemote = cur.comments.filterNot { it.id == created.id }
                    val optimistic = listOf(created) + dedupedRemote

                    val newCommentsCount = cur.commentsCount + 1
                    // The total never drops below the new count: total 4 with count 6 gives count
                    // 7 and total 7.
                    val newCommentsTotal = maxOf(cur.commentsTotal + 1, newCommentsCount)

                    // Only the preview of the first 3 comments is kept until all comments are shown
                    val next = if (viewModel.loadStarted) {
                        optimistic
                    } else {
                        // Posting onto a full three-item preview drops the oldest comment shown.
                        optimistic.take(3)
                    }

                    // In preview mode "view all" appears when the total exceeds the shown items
                    // and hasMoreComments stays false. In full mode "view all" is hidden and
                    // hasMoreComments is true while fewer comments are shown than the total.
                    cur.copy(
                        isPostingComment = false,
                        commentsCount = newCommentsCount,
                        comments = next,
                        commentsTotal = newCommentsTotal,
                        showViewAllComments = if (viewModel.loadStarted) false else newCommentsTotal > next.size,
                        showLoadMoreComments = if (viewModel.loadStarted) next.size < newCommentsTotal else false,
                        commentPostedMessage = "Comment posted"
                    )
                }
            }
        }
    }

}
