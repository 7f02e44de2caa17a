/*
 * Runs LoadDataCoroutine each time the dialog's view lifecycle reaches STARTED, and cancels it
 * when the lifecycle drops below STARTED.
 */
package app.luckydraw

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class CollectStartedCoroutine(private val fragment: AwardClaimDialog) {
    suspend fun execute() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LoadDataCoroutine( fragment).execute()
        }
    }
}
