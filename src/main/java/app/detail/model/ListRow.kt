/*
 * Rows of a detail list (MultiTypeAdapter2's mode 2): date headers and detail rows, each row
 * carrying the item it shows.
 */
package app.detail.model

sealed interface ListRow

// A section header showing title.
data class DateHeader(val title: String) : ListRow

// A row showing item; clicks report item itself.
data class DetailRow(val item: DetailItem) : ListRow

/**
 * One detail row's content: an icon on a background, a title, a subtitle and a value, with an
 * arrow unless hideArrow. fitIcon shrinks a large icon into its box instead of centring it.
 */
data class DetailItem(
    val title: String,
    val subtitle: String,
    val value: String,
    val iconRes: Int,
    val backgroundRes: Int,
    val hideArrow: Boolean = false,
    val fitIcon: Boolean = false,
)
