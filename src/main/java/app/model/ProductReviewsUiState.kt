/*
 * Immutable review list state with loading, submitting, and nullable error and success messages.
 */
package app.model

data class ProductReviewsUiState(
    val reviews: List<ProductReviewItem>,
    val totalReviews: Int,
    val isLoading: Boolean,
    val isSubmitting: Boolean,
    val errorMessage: String?,
    val submitSuccessMessage: String?
) {
    /** An empty list with only the loading flag set, as the screen starts. */
    constructor(isLoading: Boolean) : this(emptyList(), 0, isLoading, false, null, null)

    // The names the review sheet reads them under.
    val isSubmittingReview: Boolean get() = isSubmitting
    val error: String? get() = errorMessage
}
