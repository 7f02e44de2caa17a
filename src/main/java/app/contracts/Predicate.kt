/*
 * Annotated generic contract that requires implementers to report a Boolean result from isValid.
 */
package app.contracts

import app.coroutine.SyncFcmTokenContinuation

@SyncFcmTokenContinuation
interface Predicate<R> {
    fun isValid(): Boolean
}
