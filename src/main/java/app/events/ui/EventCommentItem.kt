/*
 * Immutable record of one comment's display fields; only authorAvatar may be null.
 */
package app.events.ui

data class EventCommentItem(
    val id: String,
    val authorName: String,
    val authorAvatar: String?,
    val text: String,
    val timeAgo: String
)
