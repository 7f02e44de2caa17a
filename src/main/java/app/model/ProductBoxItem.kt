/*
 * Immutable value holding a label string and an Int icon resource.
 */
package app.model

data class ProductBoxItem(
    val label: String,
    val iconRes: Int
)
