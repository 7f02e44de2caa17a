/*
 * Collects a view model's state flow into a collector while the fragment's view is at least
 * started, as the community screens' observeState hooks do.
 */
package F3

import base.BaseFragment
import kotlinx.coroutines.flow.Flow

fun <T> BaseFragment<*>.collectState(state: Flow<T>, collector: suspend (T) -> Unit) =
    collectFlow(state, collector)
