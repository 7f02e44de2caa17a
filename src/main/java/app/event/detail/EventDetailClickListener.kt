/*
 * Routes taps on the event detail screen by an action code fixed at construction. Each branch
 * reads a snapshot of viewModel.uiState and returns early when user activity is unsupported, the
 * event id is blank or the same request is already running. Otherwise it launches work in
 * viewModelScope. Likes are handled inline, while comment posting and loading go to block objects
 * built from the view model and state.
 */
package app.event.detail

import android.view.View
import androidx.lifecycle.viewModelScope
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.ui.binding.DetailBinding
import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EventDetailClickListener(private val fragment: EventDetailFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0: navigate back, 1: post comment, 2: like, otherwise: load comments
        when (action) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                // checkNotNull throws if the binding is gone, so this branch works only while the
                // fragment's view exists.
                val binding = checkNotNull(fragment.binding) as DetailBinding
                val commentText = binding.searchInput.text?.toString().orEmpty()
                val viewModel = fragment.viewModel
                val trimmedText = commentText.trim()
                val currentState = viewModel.uiState.value
                // Whitespace-only input is dropped: "  hi " is sent as "hi", while "   " trims to
                // empty and returns. isPostingComment stops a second post while one is running.
                if (!currentState.supportsUserActivity || trimmedText.isBlank() || currentState.eventId.isBlank() || currentState.isPostingComment) return

                viewModel.viewModelScope.launch { with(CommentPoster(viewModel, currentState.eventId, trimmedText)) { invoke() } }
            }
            2 -> {
                val viewModel = fragment.viewModel
                val currentState = viewModel.uiState.value
                if (!currentState.supportsUserActivity || currentState.eventId.isBlank() || currentState.isLiking) return

                viewModel.viewModelScope.launch {
                    // Setting isLiking and clearing the old error first lets the renderer disable
                    // the like icon before the request finishes.
                    viewModel.uiState.update {
                        it.copy(
                            isLiking = true,
                            errorMessage = null
                        )
                    }
                    when (val result = viewModel.eventRepository.like(currentState.eventId)) {
                        is Loading -> Unit
                        is ErrorResult -> {
                            // Resetting isLiking allows a retry, and errorMessage is left for the
                            // renderer to show and clear.
                            viewModel.uiState.update {
                                it.copy(
                                    isLiking = false,
                                    errorMessage = result.message
                                )
                            }
                        }

                        is SuccessResult -> {
                            viewModel.uiState.update {
                                it.copy(
                                    isLiking = false,
                                    isLiked = result.data.isLiked ?: it.isLiked,
                                    likesCount = result.data.likesCount ?: it.likesCount
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                val currentState = viewModel.uiState.value
                // View-all is checked first, so when both flags are set only the full load runs.
                if (currentState.showViewAllComments) {
                    val currentViewState = viewModel.uiState.value
                    if (!currentViewState.supportsUserActivity || currentViewState.eventId.isBlank() || viewModel.uiState.value.isLoadingComments) return
                    viewModel.viewModelScope.launch { EventCommentLoader(viewModel, currentViewState.eventId)() }
                } else if (currentState.showLoadMoreComments) {
                    val currentViewState = viewModel.uiState.value
                    // Load-more also needs loadStarted on the view model and a still-set
                    // showLoadMoreComments, and it is skipped while isLoadingMoreComments is set.
                    if (!currentViewState.supportsUserActivity || currentViewState.eventId.isBlank() || !viewModel.loadStarted
                        || currentViewState.isLoadingMoreComments || !currentViewState.showLoadMoreComments
                    ) return

                    viewModel.viewModelScope.launch { with(CommentsLoader(viewModel, currentViewState)) { invoke() } }
                }
            }
        }
    }
}
