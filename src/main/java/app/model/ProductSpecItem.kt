/*
 * Immutable pair of title and subtitle strings describing one specification.
 */
package app.model

data class ProductSpecItem(
    val title: String,
    val subtitle: String
)
