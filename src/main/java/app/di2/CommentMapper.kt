/*
 * Turns backend comment records into UI items by resolving a display name and a relative age label
 * from the creation timestamp.
 */
package app.di2

import app.events.ui.EventCommentItem
import com.valtanix.myrealme.data.model.response.EventCommentDto
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime

/** Maps [EventCommentDto] (backend) → [EventCommentItem] (UI). */
object CommentMapper {

    fun toCommentItem(dto: EventCommentDto): EventCommentItem {
        val author = dto.author
        // First and last names are joined and trimmed, so a lone part such as "Ann" stands alone.
        // If both are missing or blank, the non-blank username is used, and otherwise the literal
        // "User".
        val userName = listOfNotNull(
            author?.firstName,
            author?.lastName,
        ).joinToString(" ").trim().ifBlank { author?.username?.takeIf { it.isNotBlank() } ?: "User" }

        return EventCommentItem(
            id = dto.id,
            authorName = userName,
            authorAvatar = dto.author?.profileImage,
            text = dto.content ?: "",
            timeAgo = timeAgo(dto.createdAt),
        )
    }

    fun timeAgo(isoDateTime: String?): String {
        if (isoDateTime.isNullOrBlank()) return ""
        // Instant.parse is tried first; OffsetDateTime covers offset forms such as +02:00. If
        // neither parses, the raw input string is returned unchanged.
        val instant = runCatching { Instant.parse(isoDateTime) }
            .getOrElse {
                runCatching { OffsetDateTime.parse(isoDateTime).toInstant() }.getOrNull()
            } ?: return isoDateTime

        val now = Instant.now()
        var minutes = Duration.between(instant, now).toMinutes()
        // Timestamps in the future are clamped to zero and so show "Just now".
        if (minutes < 0L) minutes = 0L

        return when {
            minutes < 1L -> "Just now"
            minutes < 60L -> "${minutes}m ago"
            // Integer division truncates: 150 minutes shows "2h ago", and 3000 minutes falls
            // through to "2d ago".
            minutes < 24L * 60L -> "${minutes / 60}h ago"
            else -> "${minutes / (24 * 60)}d ago"
        }
    }
}
