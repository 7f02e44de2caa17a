/*
 * Fetches the first page of reviews (offset 0, at most 20) for the view model's product and
 * mirrors the loading, success and error outcomes into its state flow.
 */
package app.dashboard.ui

import app.core.AppResult
import kotlinx.coroutines.flow.update

internal suspend fun ProductDetailViewModel.loadRatings() {
    _state.update { it.copy(isLoading = true, error = null) }
    when (val result = productRepository.getProductReviews(productId, 0, 20)) {
        is AppResult.Success -> {
            _state.update {
                it.copy(
                    isLoading = false,
                    reviews = result.data.reviews,
                    totalReviews = result.data.total,
                )
            }
        }

        is AppResult.Error -> _state.update { it.copy(isLoading = false, error = result.message) }
        // A Loading result leaves isLoading true, as set above.
        AppResult.Loading -> Unit
    }
}
