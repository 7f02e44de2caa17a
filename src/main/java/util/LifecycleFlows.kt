/*
 * Flow collection tied to a fragment's view lifecycle, as the poll screens call it from
 * observeState.
 */
package util

import base.BaseFragment
import kotlinx.coroutines.flow.Flow

// Collects the flow while the fragment's view is at least started; each value goes to collector.
fun <T> BaseFragment<*>.collectLifecycleFlow(flow: Flow<T>, collector: suspend (T) -> Unit) {
    collectFlow(flow, collector)
}
