/*
 * Routes checkbox changes by kind. Kind 0 treats the callback as the legal activity and refreshes
 * its continue button. Other kinds treat it as a Chip and forward the change.
 */
package app.legal.ui

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity

class LegalCheckChangeListener(
    private val callback: KeyEvent.Callback,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                (callback as LegalAcceptanceActivity).updateContinueButton()
            }

            else -> {
                // The cast throws if a non-Chip callback is paired with a nonzero kind. A chip's own
                // listeners are private to Material's Chip, which notifies them itself.
                callback as Chip
            }
        }
    }
}
