/*
 * Fetches one page of a product's reviews from the repository API, with the paging values fixed at
 * construction.
 */
package app.dashboard.ui

class FetchProductReviews(
    private val repository: ProductDetailRepository,
    private val productId: String,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke() = repository.api.getProductReviews(productId, page, pageSize)
}
