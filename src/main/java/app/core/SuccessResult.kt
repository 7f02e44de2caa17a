/*
 * Success case of Result holding any data, even null, printed as Success(data=...).
 */
package app.core

data class SuccessResult(val data: Any?) : Result() {
    override fun toString(): String = "Success(data=$data)"
}
