/*
 * Short messages shown from any fragment.
 */
package app.ui.base

import android.widget.Toast
import androidx.fragment.app.Fragment

// A short toast with the given text.
fun Fragment.showMessage(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
