/*
 * Runs UiStateCollector only while the fragment's view is at least STARTED, cancelling it below
 * that and restarting it on return.
 */
package app.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LaunchUiStateCollector(private val fragment: app.profile.ChangePasswordFragment) {
    suspend fun launchCollect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UiStateCollector(fragment).collectState()
        }
    }
}
