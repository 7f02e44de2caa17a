/*
 * Loads posts of the selected topic in pages of 50, either starting over or appending the next
 * page. currentOffset counts the posts received so far, and nextOffset holds the total the server
 * reported on the last reset. hasMore is the comparison of the two, and isLoading stays true while
 * the method runs.
 */
package app.community

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.flow.update

suspend fun CommunityViewModel.loadMoreCommentsAction(reset: Boolean) {
    isLoading = true
    val topicId = _state.value.selectedTopicId
    // With no topic selected, the list is emptied and paging stops without a request.
    if (topicId.isNullOrBlank()) {
        isLoading = false
        _state.update {
            it.copy(
                posts = emptyList(),
                isLoadingPosts = false,
                isLoadingMore = false,
                hasMore = false
            )
        }
        return
    }
    if (reset) {
        currentOffset = 0
        // The total is unknown until the first page comes back.
        nextOffset = 0
        _state.update {
            it.copy(
                posts = emptyList(),
                isLoadingPosts = true,
                isLoadingMore = false,
                hasMore = false,
                errorMessage = null
            )
        }
    } else {
        _state.update { it.copy(isLoadingMore = true, errorMessage = null) }
    }
    // The offset is the number of posts already loaded, so a reset asks from 0.
    val result = repository.fetchPosts(topicId, currentOffset, 50)
    when (result) {
        is SuccessResult -> {
            val page = result.data
            if (reset) {
                // For example, a total of 120 with 50 posts returned gives currentOffset 50, and
                // 50 below 120 sets hasMore true.
                nextOffset = page.total
                currentOffset = page.posts.size
                _state.update {
                    it.copy(
                        posts = page.posts,
                        isLoadingPosts = false,
                        isLoadingMore = false,
                        hasMore = currentOffset < nextOffset
                    )
                }
            } else {
                // Appends keep the reset's total. After pages of 50, 50 and 20, currentOffset
                // reaches 120, which is not below 120, so hasMore turns false.
                currentOffset += page.posts.size
                _state.update {
                    it.copy(
                        posts = it.posts + page.posts,
                        isLoadingMore = false,
                        hasMore = currentOffset < nextOffset
                    )
                }
            }
        }
        is ErrorResult -> _state.update {
            // On an error, the posts already shown are kept.
            it.copy(isLoadingPosts = false, isLoadingMore = false, errorMessage = result.message)
        }
        Loading -> Unit
    }
    isLoading = false
}
