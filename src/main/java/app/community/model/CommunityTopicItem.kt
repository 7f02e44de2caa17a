/*
 * Immutable topic entry with a nullable id, a display name and a selection flag.
 */
package app.community.model

data class CommunityTopicItem(
    val id: String?,
    val name: String,
    val isSelected: Boolean
)
