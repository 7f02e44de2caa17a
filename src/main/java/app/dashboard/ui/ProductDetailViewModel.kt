/*
 * Holds the product detail screen state in a MutableStateFlow that is exposed read-only, and
 * starts a load as soon as the view model is created. The product id comes from the saved
 * navigation arguments. The mutable flow and the repository are public, so helper loaders can
 * write state and call the API directly.
 */
package app.dashboard.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ProductReviewsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductDetailViewModel(
    val productDetailRepository: ProductDetailRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument becomes an empty string, which loadProduct treats as invalid.
     */
    val productRepository get() = productDetailRepository

    val productId: String = savedStateHandle.get<String>("productId").orEmpty()

    /**
     * Starts in the loading state so the screen shows progress before the first load finishes.
     */
    val _state = MutableStateFlow(ProductReviewsUiState(isLoading = true))
    val state: StateFlow<ProductReviewsUiState> = _state.asStateFlow()

    init {
        loadProduct()
    }

    fun loadProduct() {
        if (productId.isBlank()) {
            _state.update { it.copy(isLoading = false, errorMessage = "Invalid product") }
            return
        }

        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { loadRatings() }
    }
}
