/*
 * Abstracts a resumable waiter that can be resumed, tried, or checked for cancellation.
 */
package app.coroutines.sync

interface SegmentHandle {
    fun resume(value: Any?)
    suspend fun tryResume(): Any?
    fun isCancelled(): Boolean
}
