/*
 * Holds one flag tab's value, display label and whether it is selected.
 */
package app.events.ui

data class EventFlagTab(
    val flag: String,
    val label: String,
    val isSelected: Boolean
)
