/*
 * Holds product detail state in a MutableStateFlow and exposes it read-only as state.
 * Module-internal writers such as loadProductDetail assign mutableState directly. It starts with
 * an empty placeholder rather than null, so observers see blank fields before the first successful
 * load.
 */
package app.dashboard.ui

import androidx.lifecycle.ViewModel
import app.model.ProductDetailUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductDetailViewModel2(
    internal val productDetailRepository: ProductDetailRepository
) : ViewModel() {

    // Internally: MutableStateFlow
    internal val mutableState = MutableStateFlow<ProductDetailUiState?>(
        ProductDetailUiState(
            id = "",
            modelName = "",
            isNewLaunch = false,
            imageUrls = emptyList(),
            rating = 0.0,
            reviewsCount = 0,
            variants = emptyList(),
            selectedVariantIndex = 0,
            selectedStorageIndex = 0,
            specifications = emptyList(),
            highlights = emptyList(),
            whatsInBox = emptyList(),
            description = "",
            buyNowLink = ""
        )
    )

    // Externally: StateFlow
    val state: StateFlow<ProductDetailUiState?> = mutableState.asStateFlow()
    val uiState get() = state

    /** Reloads the product, as after a review was submitted. */
    suspend fun loadProduct(productId: String) = loadProductDetail(this, productId)
}
