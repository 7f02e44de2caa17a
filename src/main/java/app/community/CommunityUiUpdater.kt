/*
 * Renders each CommunityUiState emission onto the community fragment. It submits the topic and
 * post lists, toggles the adapter footer, and switches between the progress bar, the list and the
 * empty view. It animates the header in or out when its visibility flag changes, then shows any
 * error once and clears it from the view model state.
 */
package app.community

import android.view.View
import app.community.model.CommunityUiState
import app.data.DispatchRunnable
import app.ui.binding.DualListBinding
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment

class CommunityUiUpdater(
    private val fragment: CommunityFragment
) : suspend (CommunityUiState) -> Unit {
    override suspend fun invoke(uiState: CommunityUiState) {
        fragment.storyAdapter.submitList(uiState.topics)
        
        val adapter = fragment.postAdapter
        val posts = uiState.posts
        adapter.submitList(posts)
        
        // The footer is refreshed only when the loading-more flag actually changes.
        if (adapter.showFooter != uiState.isLoadingMore) {
            adapter.showFooter = uiState.isLoadingMore
            adapter.refreshFooter()
        }
        
        val isLoading = uiState.isLoadingTopics || uiState.isLoadingPosts
        val error = uiState.errorMessage
        
        val binding = fragment.binding as DualListBinding
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.listView.visibility = if (isLoading) View.GONE else View.VISIBLE
        // The empty view shows only when nothing is loading, there are no posts and there is no
        // error.
        binding.footerView.visibility = if (!isLoading && posts.isEmpty() && error == null) View.VISIBLE else View.GONE
        
        val showFab = uiState.isOfficialAccount || uiState.showCreatePostFab
        // `hasLoaded` holds the last header visibility, so the animation runs only on a change.
        if (fragment.hasLoaded != showFab) {
            fragment.hasLoaded = showFab
            val header = binding.headerView
            // Cancelling first stops a running show or hide animation from fighting the new one.
            header.animate().cancel()
            if (showFab) {
                header.visibility = View.VISIBLE
                header.animate()
                    .scaleX(1f).scaleY(1f).alpha(1f)
                    .setDuration(200)
                    .start()
            } else {
                header.animate()
                    .scaleX(0f).scaleY(0f).alpha(0f)
                    .setDuration(200)
                    .withEndAction(DispatchRunnable(fragment, 3, header))
                    .start()
            }
        }
        
        error?.let {
            fragment.showMessage(it)
            // Clear the shown error from the state
            val vmState = fragment.viewModel.mutableState
            // The compare-and-set loop retries if the state changed in the meantime, so it clears
            // only the error and keeps any concurrent update to other fields.
            while (true) {
                val old = vmState.value
                val newState = old.copy(errorMessage = null)
                if (vmState.compareAndSet(old, newState)) break
            }
        }
    }
}
