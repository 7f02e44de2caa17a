/*
 * Immutable color choice holding a name, hex string and selection flag.
 */
package app.model

data class ProductColorOption(
    val name: String,
    val hex: String,
    val isSelected: Boolean
)
