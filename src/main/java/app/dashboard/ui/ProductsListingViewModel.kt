/*
 * Owns the listing screen's state flow, which starts in the loading state; ProductsListingLoader
 * writes to the public _state while the UI observes the read-only state.
 */
package app.dashboard.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductsListingViewModel(
    val productRepository: ProductRepository,
) : ViewModel() {

    val _state = MutableStateFlow(ProductsListingUiState(isLoading = true))
    val state: StateFlow<ProductsListingUiState> = _state.asStateFlow()
    val stateFlow get() = state

    /** Loads the products listed for [query] (the category id) under [title]. */
    suspend fun loadProducts(title: String, query: String) = ProductsListingLoader(this, title, query).load()
}
