/*
 * Likes a post, then copies the returned like count and liked flag into the matching post in the
 * UI state, or stores the error message instead; likingPostId names the post while the call is in
 * flight.
 */
package app.community

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.flow.update

internal suspend fun CommunityViewModel.likePost(postId: String) {
    likingPostId = postId
    // A blank id yields an ErrorResult without any repository call.
    when (val result = if (postId.isBlank()) ErrorResult("Invalid post") else communityRepository.safeApiCall { communityRepository.likePostCall(postId) }) {
        is SuccessResult -> {
            mutableState.update { current ->
                current.copy(posts = current.posts.map { post ->
                    if (post.id == postId) post.copy(likesCount = result.data.likesCount ?: post.likesCount, isLiked = result.data.isLiked ?: post.isLiked) else post
                })
            }
        }

        is ErrorResult -> mutableState.update { it.copy(errorMessage = result.message) }
        Loading -> Unit
    }
    likingPostId = null
}
