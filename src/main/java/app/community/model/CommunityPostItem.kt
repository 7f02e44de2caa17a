/*
 * Immutable display data for one community post: topic, content, optional image, author, like and
 * comment counts, liked state and delete permission.
 */
package app.community.model

data class CommunityPostItem(
    val id: String,
    val topicId: String?,
    val topicName: String,
    val content: String,
    val imageUrl: String?,
    val authorName: String,
    val authorAvatar: String?,
    val likesCount: Int,
    val commentsCount: Int,
    val isLiked: Boolean,
    val createdAt: String?,
    val canDelete: Boolean
)
