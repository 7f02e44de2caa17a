/*
 * The update dialog's update button: opens the store page at storeUrl, when there is one, and
 * closes the dialog unless the update is forced, so a forced prompt stays until the app is updated.
 */
package app.ui.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class UpdateClickListener(
    private val dialog: UpdateDialogFragment,
    private val storeUrl: String?,
    private val isForce: Boolean,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!storeUrl.isNullOrBlank()) {
            try {
                dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
            } catch (e: ActivityNotFoundException) {
                // No app can open the link; the dialog stays as it is.
            }
        }
        if (!isForce) {
            dialog.dismiss()
        }
    }
}
