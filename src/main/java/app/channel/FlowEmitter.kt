/*
 * Accepts values in two ways: emit suspends, while tryEmit does not suspend.
 */
package app.channel

interface FlowEmitter<in T> {

    suspend fun emit(value: T)


    fun tryEmit(value: T): Any?
}
