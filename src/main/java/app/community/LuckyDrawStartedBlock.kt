/*
 * Adapts many callback interfaces onto one class: `kind` selects a branch, and `target` and
 * `payload` are cast to whatever that branch expects, so a mismatched kind, target or payload
 * fails with ClassCastException. `a` picks a format from an incoming info object, `b` either
 * forwards an iterable or reports each id in a map, and `g` hands a completer to asynchronous work
 * and returns a label string. `h` passes the target to the payload, and `onMenuItemClick` starts a
 * post deletion from the community screen.
 */
package app.community

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import app.community.model.CommunityPostItem
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import kotlinx.coroutines.launch

class LuckyDrawStartedBlock(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as CommunityFragment
        val viewModel = fragment.viewModel
        val post = payload as CommunityPostItem
        val postId = post.id
        // Deletion is skipped while this same post is already being deleted.
        if (viewModel.deletingPostId != postId) {
            viewModel.viewModelScope.launch {
                viewModel.deletePostAction(postId)
            }
        }
        return true
    }
}
