/*
 * Display-ready event row; date and time are separate labels, while imageUrl and validityLabel may
 * be null. As a banner of the listing it shows its picture and title.
 */
package app.events.ui

import com.valtanix.myrealme.ui.dashboard.home.HomeListItem

data class EventListItem(
    val id: String,
    override val title: String,
    val description: String,
    val flag: String,
    override val imageUrl: String?,
    val dateLabel: String,
    val timeLabel: String,
    val validityLabel: String?
) : HomeListItem
