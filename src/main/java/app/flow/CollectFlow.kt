/*
 * Collects a flow while the fragment's view is at least started. Each value goes to a decompiled
 * suspend lambda kept as a Function2 of the value and its continuation (BindProfileUiCoroutine,
 * ProfileVisibilityCollector, TierUiUpdater...).
 */
package app.flow

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun <T> Fragment.collectFlow(flow: Flow<T>, action: Function2<T, Continuation<Unit>, Any?>) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value ->
                suspendCoroutineUninterceptedOrReturn<Unit> { action.invoke(value, it) }
            }
        }
    }
}
