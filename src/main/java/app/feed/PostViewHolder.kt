/*
 * Holds a card row's binding together with four callbacks supplied by its creator, all kept as
 * read-only properties.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.community.CommentsMenuHandler
import app.community.CommunityActions
import app.ui.binding.ItemCardBinding

class PostViewHolder(
    val binding: ItemCardBinding,
    val onLikeClick: CommunityActions,
    val onCommentsClick: CommunityActions,
    val onMenuClick: CommentsMenuHandler,
    val onImageClick: CommunityActions
) : RecyclerView.ViewHolder(binding.rootLayout)
