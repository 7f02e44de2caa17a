/*
 * Loads the comments of the post whose id is in SavedStateHandle under "postId", fetching them in
 * pages of CommentsPageSize, and posts new comments, publishing everything through state. init
 * starts collecting the signed-in user id and a forced first load. The loading flag keeps page
 * fetches from overlapping, and isPosting does the same for posts.
 */
package app.community

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.model.CommentsBottomSheetState
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.userdata.UserDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CommentsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val communityRepository: CommunityRepository,
    private val userPreferences: UserDataRepository
) : ViewModel() {

    /**
     * A missing argument gives an empty id, which loadComments reports as "Invalid post" and
     * addComment ignores.
     */
    private val postId: String = savedStateHandle.get<String>("postId").orEmpty()

    private val mutableState =
        MutableStateFlow(CommentsBottomSheetState(emptyList(), 0, null, true, false, false, false, null))
    val state: StateFlow<CommentsBottomSheetState> = mutableState.asStateFlow()

    /**
     * Set and cleared inside the fetch coroutine, and checked by both loadComments and
     * loadMoreIfNeeded.
     */
    private var loading = false

    init {
        viewModelScope.launch {
            userPreferences.userStore.collect { store ->
                mutableState.update {
                    it.copy(currentUserAvatar = (store as? app.userdata.UserProfile2)?.imageAvatar)
                }
            }
        }
        // The state already starts with isLoading true, so the first frame shows loading.
        loadComments(forceRefresh = true)
    }

    fun clearError() {
        mutableState.update { it.copy(errorMessage = null) }
    }

    fun loadComments(forceRefresh: Boolean = false) {
        if (postId.isBlank()) {
            mutableState.update {
                it.copy(isLoading = false, errorMessage = "Invalid post")
            }
            return
        }
        if (loading) {
            return
        }

        viewModelScope.launch {
            loading = true
            if (forceRefresh) {
                mutableState.update {
                    it.copy(
                        isLoading = true,
                        isLoadingMore = false,
                        errorMessage = null
                    )
                }
            } else {
                mutableState.update {
                    it.copy(isLoadingMore = true, errorMessage = null)
                }
            }

            // A refresh starts at 0 and replaces the list. Otherwise the offset is the number
            // already held, so with 20 loaded the next request asks for items 20 to 29.
            val offset = if (forceRefresh) 0 else state.value.comments.size
            when (val result = communityRepository.fetchComments(postId, offset, CommentsPageSize)) {
                is SuccessResult -> {
                    val page = result.data
                    mutableState.update { current ->
                        val comments =
                            if (forceRefresh) {
                                page.comments
                            } else {
                                (current.comments + page.comments).distinctBy { it.id }
                            }
                        current.copy(
                            comments = comments,
                            totalCount = page.total,
                            isLoading = false,
                            isLoadingMore = false,
                            hasMore = comments.size < page.total
                        )
                    }
                }
                is ErrorResult -> {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            errorMessage = result.message
                        )
                    }
                }
                // A Loading result changes no state.
                Loading -> Unit
            }
            // Cleared only after the result is applied, so a failed page can be requested again.
            loading = false
        }
    }

    fun loadMoreIfNeeded() {
        val current = state.value
        // Loads the next page only when nothing is loading, and the last page reported more
        // comments.
        if (!loading && !current.isLoading && !current.isLoadingMore && current.hasMore) {
            loadComments(forceRefresh = false)
        }
    }

    fun addComment(message: String) {
        val content = message.trim()
        if (content.isBlank() || postId.isBlank()) {
            return
        }
        if (state.value.isPosting) {
            return
        }

        viewModelScope.launch {
            mutableState.update { it.copy(isPosting = true, errorMessage = null) }
            // The trimmed text is what gets posted.
            when (val result = communityRepository.addComment(postId, content)) {
                is SuccessResult -> {
                    val comment = result.data
                    mutableState.update { current ->
                        val comments =
                            listOf(comment) + current.comments.filterNot { it.id == comment.id }
                        // For example, a total of 12 with 10 held becomes 13 against 11 held, so
                        // hasMore stays true. maxOf keeps the total from falling below the list
                        // size, for instance a total of 0 with one comment gives 1.
                        val totalCount = maxOf(current.totalCount + 1, comments.size)
                        current.copy(
                            comments = comments,
                            totalCount = totalCount,
                            isPosting = false,
                            hasMore = comments.size < totalCount
                        )
                    }
                }
                is ErrorResult -> {
                    mutableState.update {
                        it.copy(isPosting = false, errorMessage = result.message)
                    }
                }
                Loading -> Unit
            }
        }
    }
}

/**
 * Number of comments requested per fetch.
 */
private const val CommentsPageSize = 10
