/*
 * Click listener of one view of a community post row, bound to that row's holder and post. The
 * action picks the holder callback: 0 and 1 (the image and its overlay) open the image, 2 likes
 * the post, 3 opens its comments and 4 opens the post's menu anchored on the clicked view.
 */
package app.feed

import android.view.View
import app.community.model.CommunityPostItem

class ItemClickListener(
    private val holder: PostViewHolder,
    private val item: CommunityPostItem,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0, 1 -> holder.onImageClick(item)
            2 -> holder.onLikeClick(item)
            3 -> holder.onCommentsClick(item)
            else -> holder.onMenuClick(item, view)
        }
    }
}
