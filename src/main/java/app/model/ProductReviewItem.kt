/*
 * Immutable review entry with a rating, comment and a preformatted creation label.
 */
package app.model

data class ProductReviewItem(
    val id: String,
    val userName: String,
    val rating: Int,
    val comment: String,
    val createdAtLabel: String
)
