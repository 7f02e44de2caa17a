/*
 * Immutable display data for one comment, tied to its post through postId.
 */
package app.community.model

data class CommunityCommentItem(
    val id: String,
    val postId: String,
    val authorName: String,
    val authorAvatar: String?,
    val text: String,
    val timeLabel: String
)
