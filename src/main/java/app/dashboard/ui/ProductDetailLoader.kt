/*
 * Submits a review for the view model's product through the repository and records the submitting,
 * error and success flags in the view model's shared state flow. On success it also triggers a
 * full reload of the product.
 */
package app.dashboard.ui

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.flow.update

class ProductDetailLoader(
    private val viewModel: ProductDetailViewModel,
    private val limit: Int,
    private val productId: String,
) {
    suspend fun load() {
        viewModel._state.update { it.copy(isSubmitting = true, errorMessage = null, submitSuccessMessage = null) }

        // A limit of 0 or below is sent as a null rating, and a blank productId as a null comment;
        // for example, limit 4 with productId "" posts rating 4 and no comment.
        val rating = if (limit > 0) limit else null
        val comment = if (productId.isNotBlank()) productId else null

        when (val submit = viewModel.productDetailRepository.safeApiCall { viewModel.productDetailRepository.postProductReview(viewModel.productId, rating, comment) }) {
            is SuccessResult -> {
                viewModel._state.update { it.copy(isSubmitting = false, submitSuccessMessage = "Review submitted") }
                // Refetches the product after the review is accepted.
                viewModel.loadProduct()
            }
            is ErrorResult -> {
                viewModel._state.update { it.copy(isSubmitting = false, errorMessage = submit.message) }
            }
            // A Loading result changes nothing, so isSubmitting stays true.
            Loading -> Unit
        }
    }
}
