/*
 * StateCollector kinds 1-3, 5, 6 and the store-list else branch (comments sheet, comments avatar,
 * post import, the two continuation hand-offs, store list), set apart: kinds 1-3 render onto view
 * names the built sheets' bindings lack, kinds 5 and 6 hand on to library internals not in the
 * tree, and the store-list branch writes a storesLoaded that the built store list's state lacks.
 * This file stays out of the build. Kinds 0, 4 and 7-10 stay in StateCollector.
 */
package app.comments.flow

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import android.widget.Toast
import app.R
import app.community.CommentsBottomSheetFragment
import app.community.CommentsViewModel
import app.community.ImportFragment
import app.community.model.CommentsBottomSheetState
import app.community.model.CreateCommunityPostUiState
import app.storelist.StoreListViewModel
import app.ui.binding.InputRowBinding
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.update
import app.userdata.UserProfile2

private class StateCollectorScreenBranches(private val kind: Int, private val target: Any) {
    private var loadFailed = false

    suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val state = value as CommentsBottomSheetState
                val fragment = target as CommentsBottomSheetFragment
                fragment.commentAdapter.submit(state.comments)

                val binding = fragment.binding!!
                // Exactly one of the bar, list and empty view shows. Loading shows only the bar;
                // otherwise the list shows if comments exist, else the empty view.
                binding.primaryBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                binding.recyclerView.visibility =
                    if (!state.isLoading && state.comments.isNotEmpty()) View.VISIBLE else View.GONE
                binding.emptyView.visibility =
                    if (!state.isLoading && state.comments.isEmpty()) View.VISIBLE else View.GONE

                val showLoadMore = !state.isLoading && state.hasMore
                // While a post is being sent, the button stays visible but is disabled and shows
                // the posting label.
                binding.secondaryBar.visibility = if (showLoadMore) View.VISIBLE else View.GONE
                binding.secondaryBar.isEnabled = !state.isPosting
                binding.secondaryBar.text = if (state.isPosting) {
                    fragment.getString(R.string.comments_posting)
                } else {
                    fragment.getString(R.string.comments_load_more)
                }

                // Input is locked during both the first load and paging, but the overlay covers
                // only paging.
                val interactive = !state.isLoadingMore && !state.isLoading
                binding.iconView.isEnabled = interactive
                binding.inputText.isEnabled = interactive
                binding.overlayView.visibility = if (state.isLoadingMore) View.VISIBLE else View.GONE

                // Reports the comment count to the caller whenever it changes.
                val postId = fragment.postId
                // A blank postId skips reporting entirely.
                if (state.isLoading) {
                    loadFailed = false
                } else if (state.errorMessage != null && fragment.selectedIndex == null) {
                    loadFailed = true
                }
                if (postId.isNotBlank() && !state.isLoading && state.errorMessage == null && !loadFailed) {
                    val previousCount = fragment.selectedIndex
                    val currentCount = state.totalCount
                    // selectedIndex holds the last count sent, and null means none yet. For
                    // example, counts null then 5 send 5; a repeated 5 sends nothing; 6 sends
                    // again.
                    if (previousCount == null || previousCount != currentCount) {
                        fragment.selectedIndex = currentCount
                        fragment.setFragmentResult(
                            "community_comments_result",
                            bundleOf(
                                "postId" to fragment.postId,
                                "commentsCount" to currentCount
                            )
                        )
                    }
                }

                // A non-null message becomes a short toast, and clearError is then called on the
                // view model.
                state.errorMessage?.let { message ->
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                    fragment.viewModel.clearError()
                }
            }
            // update retries the copy if the state changes concurrently. Only the avatar is taken
            // from the profile.
            2 -> (target as CommentsViewModel).state.update { it.copy(currentAvatar = (value as UserProfile2).avatar) }
            3 -> {
                val uiState = value as CreateCommunityPostUiState
                val hasImage = uiState.selectedImageUri != null

                val binding = (target as ImportFragment).binding!! as InputRowBinding
                binding.imageView.isVisible = hasImage
                // With no image and no verification, only the title shows. With an image, the
                // image and the progress view show, but the progress view is hidden while
                // verifying. The content layout replaces the title during verification.
                binding.titleText.isVisible = !hasImage && !uiState.isVerifyingImage
                binding.progressBar.isVisible = hasImage && !uiState.isVerifyingImage
                binding.contentLayout.isVisible = uiState.isVerifyingImage

                if (hasImage) {
                    binding.imageView.setImageURI(uiState.selectedImageUri)
                } else {
                    // Clearing the drawable removes a previously chosen picture when the selection
                    // is dropped.
                    binding.imageView.setImageDrawable(null)
                }
                binding.closeButton.isVisible = uiState.isSubmitting

                // Submitting or verifying locks the fields. labelText stays enabled during
                // verification and locks only while submitting.
                val locked = uiState.isSubmitting || uiState.isVerifyingImage
                binding.valueText.isEnabled = !locked
                binding.titleText.isEnabled = !locked
                binding.progressBar.isEnabled = !locked && hasImage
                binding.labelText.isEnabled = !uiState.isSubmitting
                // The error moves onto the input layout. Setting errorMessage to null in the
                // import state stops later emissions from showing it again.
                uiState.errorMessage?.let { error ->
                    binding.inputLayout.error = error
                    (target as ImportFragment).importViewModel.uiState.update { it.copy(errorMessage = null) }
                }
                // The posts are reloaded with refresh before the dialog is dismissed.
                if (uiState.success) {
                    Toast.makeText(
                        (target as ImportFragment).requireContext(),
                        R.string.post_created_success,
                        Toast.LENGTH_SHORT
                    ).show()
                    (target as ImportFragment).settingsViewModel.loadPosts(refresh = true)
                    (target as ImportFragment).dismiss()
                }
            }
            // Any result other than COROUTINE_SUSPENDED is turned into Unit, so emit finishes at
            // once. The marker instead leaves emit suspended until the continuation resumes.
            5 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val result = (target as D5.w_2).d(continuation, value)
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            6 -> {
                val store = target as d0.Q_2
                // Reloads the data unless the current state is already final.
                if (store.Y.g0() !is d0.S_2) {
                    // emit suspends only if this call returns COROUTINE_SUSPENDED; otherwise it
                    // completes with Unit.
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        val result = d0.Q_2.b(store, true, continuation)
                        if (result === COROUTINE_SUSPENDED) result else Unit
                    }
                }
            }
            else -> {
                val stores = value as List<*>
                val viewModel = target as StoreListViewModel
                // Stores are taken only once. A non-empty list is written only while the state has
                // none, e.g. [] is ignored, [A, B] loads, and a later [C] is dropped. The
                // emptiness check is made before update, outside its retry loop.
                if (viewModel.uiState.value.stores.isEmpty() && stores.isNotEmpty()) {
                    viewModel.uiState.update {
                        it.copy(stores = stores, storesLoaded = true)
                    }
                }
            }
        }
    }
}
