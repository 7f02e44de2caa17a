/*
 * Immutable snapshot of the listing screen; isLoading has no default, so every construction must
 * state it.
 */
package app.dashboard.ui

import app.model.ProductListItem

data class ProductsListingUiState(
    val title: String = "",
    val products: List<ProductListItem> = emptyList(),
    val isLoading: Boolean,
    val errorMessage: String? = null
)
