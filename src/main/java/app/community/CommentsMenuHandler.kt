/*
 * Handles two fragment events by mode: opening a post's management popup menu and applying a
 * comment count sent back from the comments screen. The result branch reads the postId and
 * commentsCount keys that CommentsStateCollector writes.
 */
package app.community

import android.os.Bundle
import android.view.View
import app.community.model.CommunityPostItem
import androidx.appcompat.widget.PopupMenu as PostPopupMenu
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import androidx.appcompat.view.SupportMenuInflater as CompatMenuInflater

class CommentsMenuHandler(
    private val fragment: CommunityFragment,
    private val mode: Int
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (mode) {
            0 -> { // Post menu
                val post = p1 as CommunityPostItem
                val anchor = p2 as View
                val context = fragment.requireContext()
                val popup = PostPopupMenu(context, anchor)
                val inflater = CompatMenuInflater(context)
                inflater.inflate(R.menu.community_post_management, popup.menu)
                popup.setOnMenuItemClickListener(LuckyDrawStartedBlock(fragment, 0, post))
                popup.show()
            }
            else -> { // Comments Result
                val bundle = p2 as Bundle
                val postId = bundle.getString("postId") ?: ""
                val commentsCount = bundle.getInt("commentsCount", -1)
                // Missing keys default to blank and -1, so an incomplete bundle is ignored, while
                // a count of zero is still applied.
                if (postId.isNotBlank() && commentsCount >= 0) {
                    val vm = fragment.viewModel
                    // compareAndSet retries with fresh state if another update landed in between,
                    // so concurrent changes to posts are not lost; a postId with no match leaves
                    // the list unchanged.
                    while (true) {
                        val current = vm.mutableState.value
                        val updatedPosts = current.posts.map { if (it.id == postId) it.copy(commentsCount = commentsCount) else it }
                        if (vm.mutableState.compareAndSet(current, current.copy(posts = updatedPosts))) break
                    }
                }
            }
        }
    }
}
