/*
 * Holds an ItemTextBinding, whose textView is the row root, together with the topic click
 * callback.
 */
package app.feed

import app.community.CommunityActions
import app.ui.binding.ItemTextBinding
import androidx.recyclerview.widget.RecyclerView

class TopicViewHolder(
    val binding: ItemTextBinding,
    val onTopicClick: CommunityActions
) : RecyclerView.ViewHolder(binding.textView)
