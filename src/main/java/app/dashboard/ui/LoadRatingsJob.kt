/*
 * Fetches the first page of reviews (offset 0, at most 20) for the view model's product and
 * mirrors the loading, success and error outcomes into its state flow.
 */
package app.dashboard.ui

import app.core.Result as AppResult
import app.model.ProductReviewItem
import kotlinx.coroutines.flow.update

internal suspend fun ProductDetailViewModel.loadRatings() {
    _state.update { it.copy(isLoading = true, errorMessage = null) }
    when (val result = productRepository.getReviews(productId, 0, 20)) {
        is app.core.SuccessResult -> {
            _state.update {
                it.copy(
                    isLoading = false,
                    reviews = result.data.reviews as List<ProductReviewItem>,
                    totalReviews = result.data.total,
                )
            }
        }

        is AppResult.Error -> _state.update { it.copy(isLoading = false, errorMessage = result.message) }
        // A Loading result leaves isLoading true, as set above.
        is AppResult.Loading -> Unit
    }
}
