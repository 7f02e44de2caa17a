/*
 * Immutable promo banner linking an image URL to a product id.
 */
package app.model

data class ProductPromoBanner(
    val id: String,
    val productId: String,
    val imageUrl: String
)
