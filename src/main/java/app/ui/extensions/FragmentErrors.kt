/*
 * Errors shown from any fragment, in a dialog over its activity.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment
import base.showErrorDialog

fun Fragment.showError(message: String) {
    requireActivity().showErrorDialog(message)
}
