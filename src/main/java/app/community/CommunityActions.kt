/*
 * Handles clicks from the community feed, with mode deciding what the clicked item stands for: a
 * topic, a like, a comment button or a post image. Topic and like clicks go to the fragment's view
 * model, while comment and image clicks navigate with the post's fields packed into a Bundle.
 */
package app.community

import androidx.lifecycle.viewModelScope
import app.community.model.CommunityPostItem
import app.community.model.CommunityTopicItem
import app.di2.BundleFactory
import androidx.navigation.fragment.NavHostFragment
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommunityActions(
    private val fragment: CommunityFragment,
    private val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> { // Topic click
                val item = p1 as CommunityTopicItem
                val vm = fragment.viewModel
                val currentState = vm.mutableState.value
                val id = item.id
                // Reselecting the current topic does nothing unless its post list is empty, which
                // lets an empty topic be loaded again.
                if (currentState.selectedTopicId != id || currentState.posts.isEmpty()) {
                    vm.viewModelScope.launch(block = UpdateTopicCoroutine(vm, id, null) as suspend CoroutineScope.() -> Unit)
                    vm.loadPosts(refresh = true)
                }
            }
            1 -> {
                val post = p1 as CommunityPostItem
                val vm = fragment.viewModel
                // A click on the post whose like is still pending, per likingPostId, is ignored so
                // the like is not toggled twice.
                if (vm.likingPostId != post.id) {
                    vm.viewModelScope.launch { vm.likePost(post.id) }
                }
            }
            2 -> { // Comment click
                val post = p1 as CommunityPostItem
                val nav = NavHostFragment.findNavController(fragment)
                nav.navigate(R.id.action_community_to_comments, BundleFactory.toBundle(
                    Pair("postId", post.id),
                    Pair("authorName", post.authorName),
                    Pair("authorAvatar", post.authorAvatar),
                    Pair("content", post.content),
                    Pair("createdAt", post.createdAt)
                ), null)
            }
            else -> { // Image click
                val post = p1 as CommunityPostItem
                val url = post.imageUrl
                // Navigation is skipped entirely for posts without a non-blank image URL.
                if (!url.isNullOrBlank()) {
                    val nav = NavHostFragment.findNavController(fragment)
                    nav.navigate(R.id.action_community_to_postImage, BundleFactory.toBundle(
                        Pair("postId", post.id),
                        Pair("imageUrl", url),
                        Pair("authorName", post.authorName)
                    ), null)
                }
            }
        }
    }
}
