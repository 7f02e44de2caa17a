/*
 * Holds the community screen's UI state in a MutableStateFlow that other files in the module
 * update, and exposes it read-only as uiState. Topics refresh once when the view model is created,
 * and post pages load on request through loadPosts.
 */
package app.community

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.model.CommunityUiState
import app.userdata.UserDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommunityViewModel @Inject constructor(
    @JvmField internal val communityRepository: CommunityRepository,
    internal val userRepository: UserDataRepository
) : ViewModel() {

    /**
     * The arguments are positional, so their order must match CommunityUiState's constructor
     * parameters.
     */
    @JvmField internal val mutableState = MutableStateFlow(
        CommunityUiState(emptyList(), null, emptyList(), true, true, false, false, false, null, false)
    )
    val uiState: StateFlow<CommunityUiState> = mutableState.asStateFlow()
    // The state the community fragment collects.
    val state get() = uiState
    internal val _state get() = mutableState
    internal val repository get() = communityRepository

    internal var currentOffset = 0
    internal var nextOffset = 0
    internal var isLoading = false
    internal var deletingPostId: String? = null
    /**
     * Internal so that the likePost extension can set it for the duration of a like request.
     */
    internal var likingPostId: String? = null
    private var selectedTopicId: String? = null

    init {
        viewModelScope.launch { refreshTopicsAction() }
    }

    /**
     * loadPosts only reads isLoading, so the guard depends on the flag being set while a fetch
     * runs.
     */
    fun loadPosts(refresh: Boolean) {
        // A page request is already running
        if (isLoading) {
            return
        }
        viewModelScope.launch { loadMoreCommentsAction(refresh) }
    }

    // Reloads the post list from its first page, as a tap on the empty view asks.
    fun refresh() = loadPosts(refresh = true)

}
