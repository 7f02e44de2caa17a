/*
 * Posts a product review, sending null in place of a non-positive rating or a blank comment.
 */
package app.dashboard.ui

import com.valtanix.myrealme.data.model.request.ProductReviewRequest

class PostProductReview(
    private val repository: ProductDetailRepository,
    private val productId: String,
    private val rating: Int?,
    private val comment: String?,
) {
    suspend operator fun invoke() = repository.api.postProductReview(
        productId,
        ProductReviewRequest(
            rating = rating?.takeIf {
                // A rating of 0 or below is sent as null.
                it > 0
            },
            comment = comment?.trim()?.takeUnless { it.isBlank() },
        ),
    )
}
