/*
 * Observes a flow from a fragment for as long as its view is at least STARTED, handing each value
 * to the given action or collector (an updater that renders the state onto the fragment's views).
 */
package extensions

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T> Fragment.observe(flow: Flow<T>, action: suspend (T) -> Unit) = collectFlow(flow, action)

fun <T> Fragment.observe(flow: Flow<T>, collector: FlowCollector<T>) = collectFlow(flow) { collector.emit(it) }
