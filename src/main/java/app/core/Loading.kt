/*
 * In-progress case of Result, printed as Loading.
 */
package app.core

object Loading : Result<Nothing>() {
    override fun toString(): String = "Loading"
}
