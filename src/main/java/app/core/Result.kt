/*
 * Outcome of a repository call: SuccessResult with its data, ErrorResult with a message, or Loading.
 * Callers also name the cases as Result.Success, Result.Error, Result.SuccessResult,
 * Result.ErrorResult and Result.Loading.
 */
package app.core

sealed class Result<out T> {
    typealias Success<T> = app.core.SuccessResult<T>
    typealias Error = app.core.ErrorResult
    typealias SuccessResult<T> = app.core.SuccessResult<T>
    typealias ErrorResult = app.core.ErrorResult
    typealias Loading = app.core.Loading
}
