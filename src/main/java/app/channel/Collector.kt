/*
 * Combines a coroutine scope with value emission, so one object can both launch work and emit
 * values.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope

interface Collector<in T> : CoroutineScope, FlowEmitter<T>
