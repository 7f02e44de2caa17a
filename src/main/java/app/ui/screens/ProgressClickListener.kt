/*
 * Clicks of the profile-progress dialog: code 0 (the close image) only closes it, any other code
 * (the action button) runs the dialog's callbacks first, then closes it.
 */
package app.ui.screens

import android.view.View

class ProgressClickListener(private val dialog: ProgressDialogFragment, private val code: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (code != 0) {
            dialog.callbacks?.invoke()
        }
        dialog.dismiss()
    }
}
