/*
 * Display-ready event row; date and time are separate labels, while imageUrl and validityLabel may
 * be null.
 */
package app.events.ui

data class EventListItem(
    val id: String,
    val title: String,
    val description: String,
    val flag: String,
    val imageUrl: String?,
    val dateLabel: String,
    val timeLabel: String,
    val validityLabel: String?
)
