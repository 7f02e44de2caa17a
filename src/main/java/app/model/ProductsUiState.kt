/*
 * Immutable state for the product listing view: categories, banners, products, loading flag and an
 * optional error.
 */
package app.model

import com.valtanix.myrealme.data.model.response.CategoryResponse

data class ProductsUiState(
    val categories: List<CategoryResponse>,
    val selectedCategoryId: String?,
    val sectionTitle: String,
    val banners: List<ProductPromoBanner>,
    val products: List<ProductListItem>,
    val isLoading: Boolean,
    val errorMessage: String?
) {
    /**
     * Builds a placeholder state from only the loading flag, with empty lists and title and null
     * selection and error, so ProductsUiState(isLoading = true) describes a screen with no content
     * yet.
     */
    constructor(
        isLoading: Boolean
    ) : this(
        categories = emptyList(),
        selectedCategoryId = null,
        sectionTitle = "",
        banners = emptyList(),
        products = emptyList(),
        isLoading = isLoading,
        errorMessage = null
    )
}
