/*
 * Failure case of Result holding a message, printed as Error(message=...).
 */
package app.core

data class ErrorResult(val message: String) : Result<Nothing>() {
    override fun toString(): String = "Error(message=$message)"
}
