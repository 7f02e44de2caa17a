/*
 * Immutable snapshot of everything a product detail view displays, grouped into one value.
 */
package app.model

/**
 * Variant and color selection are stored as Int indices, not as references to the selected
 * objects.
 */
data class ProductDetailUiState(
    val id: String,
    val name: String,
    val isNew: Boolean,
    val images: List<String>,
    val ratingAverage: Double,
    val totalReviews: Int,
    val variants: List<ProductVariantOption>,
    val selectedVariantIndex: Int,
    val selectedColorIndex: Int,
    val specItems: List<ProductSpecItem>,
    val highlights: List<ProductHighlightItem>,
    val whatsInBox: List<String>,
    val description: String,
    val buyNowLink: String
)
