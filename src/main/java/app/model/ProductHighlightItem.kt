/*
 * Immutable highlight entry pairing a title and description with an icon resource.
 */
package app.model

data class ProductHighlightItem(
    val title: String,
    val description: String,
    val iconRes: Int
)
