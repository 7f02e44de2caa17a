/*
 * Renders each emitted comments sheet state onto CommentsFragment's views and reports the comment
 * count back as a fragment result. It runs once per emission, so every step must give the same
 * outcome when repeated with the same state.
 */
package app.community

import android.view.View
import app.community.model.CommentsBottomSheetState
import app.di2.BundleFactory
import androidx.fragment.app.setFragmentResult
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.community.CommentsFragment

class CommentsStateCollector(private val fragment: CommentsFragment) : suspend (CommentsBottomSheetState) -> Unit {
    private var loadFailed = false

    override suspend fun invoke(state: CommentsBottomSheetState) {
        fragment.commentAdapter.submitList(state.comments)
        
        val b = fragment.binding
        // The three views are mutually exclusive: the progress bar while loading, otherwise the
        // list when there are comments, else phoneView.
        b.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        b.messageList.visibility = if (!state.isLoading && state.comments.isNotEmpty()) View.VISIBLE else View.GONE
        b.phoneView.visibility = if (!state.isLoading && state.comments.isEmpty()) View.VISIBLE else View.GONE
        
        val totalCount = state.totalCount
        b.statusView.text = fragment.getString(R.string.status_recommended_comment_count, totalCount)
        
        val enabled = !state.isPosting && !state.isLoading
        b.sendButton.isEnabled = enabled
        b.messageInput.isEnabled = enabled
        
        p5_2.b(b.avatarView, state.currentUserAvatar, null, R.drawable.dashboard, 2)
        
        val key = fragment.arguments?.getString("postId").orEmpty()
        // selectedIndex holds the last count sent, so a result goes out only when the count
        // changes: after sending 5, another 5 is skipped and 6 is sent. A blank key sends nothing.
        if (state.isLoading) {
            loadFailed = false
        } else if (state.errorMessage != null && fragment.selectedIndex == null) {
            loadFailed = true
        }
        if (key.isNotBlank() && !state.isLoading && state.errorMessage == null && !loadFailed &&
            (fragment.selectedIndex == null || fragment.selectedIndex != totalCount)) {
            fragment.selectedIndex = totalCount
            fragment.setFragmentResult("community_comments_result", BundleFactory.toBundle(
                Pair("postId", key),
                Pair("commentsCount", totalCount)
            ))
        }
        
        state.errorMessage?.let {
            fragment.showMessage(it)
            fragment.viewModel.clearError()
        }
    }
}
