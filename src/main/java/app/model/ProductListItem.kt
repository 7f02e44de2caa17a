/*
 * Immutable summary row for one product, with id, specs, image and new flag.
 */
package app.model

data class ProductListItem(
    val id: String,
    val name: String,
    val specs: String,
    val imageUrl: String,
    val isNew: Boolean
)
