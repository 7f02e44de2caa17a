/*
 * Runs a product search for the listing view model and replaces its whole state with loading,
 * results or an error, keeping the given title throughout.
 */
package app.dashboard.ui

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult

class ProductsListingLoader(
    private val viewModel: ProductsListingViewModel,
    private val title: String,
    private val query: String,
) {
    suspend fun load() {
        // Replacing rather than copying the state clears earlier products and errors while the
        // search runs.
        viewModel._state.value = ProductsListingUiState(title = title, isLoading = true)

        // Fetches at most 50 matches for the query.
        when (val result = viewModel.productRepository.searchProducts(query, limit = 50)) {
            is SuccessResult -> {
                viewModel._state.value =
                    ProductsListingUiState(title = title, products = result.data, isLoading = false)
            }
            is ErrorResult -> {
                viewModel._state.value =
                    ProductsListingUiState(title = title, errorMessage = result.message, isLoading = false)
            }
            Loading -> Unit
        }
    }
}
