/*
 * Immutable variant option carrying ram, storage, price, model name and its colors.
 */
package app.model

data class ProductVariantOption(
    val ram: String,
    val storage: String,
    val price: Double,
    val modelName: String,
    val colors: List<ProductColorOption>
) {
    /**
     * Keeps only the non-blank of ram and storage, joining with " + ": "8GB","256GB" gives "8GB +
     * 256GB"; "8GB","" gives "8GB"; both blank gives "".
     */
    fun joinNonBlank(): String {
        return listOf(ram, storage)
            .filterNot { it.isBlank() }
            .joinToString(" + ")
    }
}
