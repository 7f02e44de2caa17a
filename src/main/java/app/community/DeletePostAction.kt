/*
 * Deletes a post and mirrors the outcome into state, with deletingPostId set for the whole call.
 */
package app.community

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.flow.update

suspend fun CommunityViewModel.deletePostAction(postId: String) {
    deletingPostId = postId
    // A blank id fails locally, so no network call is made.
    val result = if (postId.isBlank()) {
        ErrorResult("Invalid post")
    } else {
        repository.safeApiCall { repository.deletePostCall(postId) }
    }
    // Success drops every listed post with that id, while failure only sets the error message.
    when (result) {
        is SuccessResult -> _state.update { currentState ->
            currentState.copy(posts = currentState.posts.filterNot { it.id == postId })
        }
        is ErrorResult -> _state.update { it.copy(errorMessage = result.message) }
        Loading -> Unit
    }
    deletingPostId = null
}
