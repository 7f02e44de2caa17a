/*
 * Failure case of Result holding a message, printed as Error(message=...).
 */
package app.core

data class ErrorResult(val message: String) : Result() {
    override fun toString(): String = "Error(message=$message)"
}
