/*
 * Shows the QR redemption success dialog on the activity's fragment manager, with one dialog per
 * tag. Any existing instance is dismissed before a new one is created. Dismissing the new dialog
 * clears the activity's in-app deep-link hash.
 */
package app.dashboard.support

import android.os.Bundle
import app.rewards2.PointsSummaryDialog
import app.messaging.RedemptionSuccess
import com.valtanix.myrealme.ui.dashboard.DashboardActivity

/**
 * Shows the QR redemption success dialog for a [RedemptionSuccess], after
 * dismissing a dialog already attached under the same tag.
 */
internal class QrRedemptionDialogTask(
    private val activity: DashboardActivity
) {
    
    suspend fun run(data: RedemptionSuccess) {
        val dialogTag = "QrRedemptionSuccessDialog"
        val messageBody = data.body
        val supportFragmentManager = activity.supportFragmentManager
        // Nothing is shown once the fragment manager's state is saved or it is destroyed
        if (!supportFragmentManager.isStateSaved && !supportFragmentManager.isDestroyed) {
            var dialog = supportFragmentManager.findFragmentByTag(dialogTag) as? PointsSummaryDialog
            // The old dialog is dismissed first so that only one dialog stays attached under the
            // tag.
            dialog?.dismiss()
            
            dialog = PointsSummaryDialog()
            dialog.arguments = Bundle().apply {
                putString("arg_title", data.title)
                putString("arg_body", messageBody)
                // Missing counts reach the dialog as -1. For example, consumed = null gives
                // arg_consumed = -1.
                putInt("arg_consumed", data.consumed ?: -1)
                putInt("arg_remaining", data.remaining ?: -1)
            }
            // The callback is set before show, so every dismissal of this dialog clears the hash.
            dialog.onDismissCallback = { activity.clearInappDeepLinkHash() }
            dialog.show(supportFragmentManager, dialogTag)
        }
    }
}
