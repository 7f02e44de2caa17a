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
    val whatsInBox: List<ProductBoxItem>,
    val description: String,
    val buyNowLink: String
) {
    val productId: String get() = id
}

/**
 * Builds the state under the names the repository and the detail view model use: the model name,
 * new-launch flag, image URLs, rating and review count, and the storage (colour) selection index.
 */
fun ProductDetailUiState(
    id: String,
    modelName: String,
    isNewLaunch: Boolean,
    imageUrls: List<String>,
    rating: Double,
    reviewsCount: Int,
    variants: List<ProductVariantOption>,
    selectedVariantIndex: Int,
    selectedStorageIndex: Int,
    specifications: List<ProductSpecItem>,
    highlights: List<ProductHighlightItem?>,
    whatsInBox: List<ProductBoxItem>,
    description: String,
    buyNowLink: String
) = ProductDetailUiState(
    id = id, name = modelName, isNew = isNewLaunch, images = imageUrls, ratingAverage = rating,
    totalReviews = reviewsCount, variants = variants, selectedVariantIndex = selectedVariantIndex,
    selectedColorIndex = selectedStorageIndex, specItems = specifications,
    // Highlight slots with no matching specification are null and are not shown.
    highlights = highlights.filterNotNull(), whatsInBox = whatsInBox, description = description,
    buyNowLink = buyNowLink
)
