/*
 * Runs the state and effect collectors (LoadDataCoroutine launches them) each time the
 * dialog's view lifecycle reaches STARTED, and cancels them when the lifecycle drops below STARTED.
 */
package app.luckydraw

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class CollectStartedCoroutine(private val fragment: AwardClaimDialog) {
    suspend fun execute() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (LoadDataCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
