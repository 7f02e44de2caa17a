/*
 * Applies a UI state snapshot to the acceptance form by setting button enablement and spinner
 * visibility.
 */
package app.legal.ui

import android.view.View
import app.ui.binding.ScrollFormBinding
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity

class LegalCheckedStateCoroutine(
    private val activity: LegalAcceptanceActivity,
    private val value: LegalUiState
) {

    fun run() {
        val binding: ScrollFormBinding = activity.binding
        // Continue is enabled only when nothing is loading and the box is ticked, so a checked box
        // during a save still shows a disabled button.
        val shouldEnable: Boolean = !value.isLoading && binding.checkBox.isChecked

        binding.buttonOne.isEnabled = shouldEnable
        binding.progressBar.visibility =
            if (value.isLoading) View.VISIBLE else View.GONE
    }
}
