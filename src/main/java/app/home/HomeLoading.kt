/*
 * Loading helpers of the home view model: withLoading raises the loading flag and clears the
 * error while a repository call runs; onSuccess and onError hand a Result's data or message on.
 */
package app.home

import app.core.ErrorResult
import app.core.Result
import app.core.SuccessResult
import kotlinx.coroutines.flow.MutableStateFlow

suspend inline fun <T> withLoading(
    loading: MutableStateFlow<Boolean>,
    error: MutableStateFlow<String?>,
    block: () -> Result<T>,
): Result<T> {
    loading.value = true
    error.value = null
    try {
        return block()
    } finally {
        loading.value = false
    }
}

inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is SuccessResult) action(data)
    return this
}

inline fun <T> Result<T>.onError(action: (String) -> Unit): Result<T> {
    if (this is ErrorResult) action(message)
    return this
}
