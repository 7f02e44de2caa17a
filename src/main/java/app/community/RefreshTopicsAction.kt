/*
 * Reloads topics, selects the first one, clears the post list and then starts loading that topic's
 * posts.
 */
package app.community

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.flow.update

suspend fun CommunityViewModel.refreshTopicsAction() {
    _state.update { it.copy(isLoadingTopics = true, errorMessage = null) }
    when (val result = repository.fetchTopics()) {
        is SuccessResult -> {
            val topics = result.data
            // An empty topic list leaves nothing selected, so selectedTopicId is null.
            val selected = topics.firstOrNull()
            val selectedTopicId = selected?.id
            // The repository marks the chosen topic before the list is stored, and create
            // permission is computed from the marked list.
            val markedTopics = repository.selectTopic(selectedTopicId, topics)
            _state.update {
                it.copy(
                    topics = markedTopics,
                    selectedTopicId = selectedTopicId,
                    posts = emptyList(),
                    isLoadingTopics = false,
                    isLoadingPosts = selectedTopicId != null,
                    showCreatePostFab = repository.canPostInTopic(selectedTopicId, markedTopics),
                    isOfficialAccount = userRepository.getUserId() == "00000000-0000-0000-0000-000000000000"
                )
            }
            // With a topic selected, post loading is handed to loadPosts with reset set. Otherwise
            // the loading flag set above is cleared.
            if (selectedTopicId != null) {
                loadPosts(refresh = true)
            } else {
                _state.update { it.copy(isLoadingPosts = false) }
            }
        }
        is ErrorResult -> _state.update {
            // On failure, the old topics and selection stay in place.
            it.copy(isLoadingTopics = false, isLoadingPosts = false, errorMessage = result.message)
        }
        Loading -> Unit
    }
}
