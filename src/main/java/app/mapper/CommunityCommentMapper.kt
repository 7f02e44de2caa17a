/*
 * Maps a community comment DTO into the item the comments screens show: the author's display name
 * (first and last name, else the username, else "User"), avatar, text and a relative age label.
 */
package app.mapper

import app.community.model.CommunityCommentItem
import app.di2.timeAgo
import com.valtanix.myrealme.data.model.response.CommunityCommentDto

fun CommunityCommentDto.toCommentModel(): CommunityCommentItem {
    val authorName = listOfNotNull(author?.firstName, author?.lastName)
        .joinToString(" ").trim()
        .ifBlank { author?.username?.takeIf { it.isNotBlank() } ?: "User" }
    return CommunityCommentItem(
        id = id,
        postId = postId.orEmpty(),
        authorName = authorName,
        authorAvatar = author?.profileImage?.takeIf { it.isNotBlank() },
        text = content.orEmpty(),
        timeLabel = createdAt.timeAgo(),
    )
}
