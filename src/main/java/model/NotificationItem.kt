/*
 * One notification as the list shows it: its texts, type and target id, read flag, formatted
 * time, and the icon and background drawables its type picks, with the highlight flag.
 */
package model

data class NotificationItem(
    val id: String,
    val title: String,
    val message: String,
    val type: String,
    val targetId: String?,
    val isRead: Boolean,
    val time: String,
    val iconRes: Int,
    val backgroundRes: Int,
    val highlighted: Boolean,
)
