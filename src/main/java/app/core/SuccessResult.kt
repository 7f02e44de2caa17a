/*
 * Success case of Result holding any data, even null, printed as Success(data=...).
 */
package app.core

data class SuccessResult<out T>(val data: T) : Result<T>() {
    override fun toString(): String = "Success(data=$data)"
}
