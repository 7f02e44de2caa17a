/*
 * The message of a ShowToastAndNavigateBack event; the renderer then navigates back itself.
 */
package app.polls.state

import android.widget.Toast
import androidx.fragment.app.Fragment

internal fun Fragment.showToastAndNavigateBack(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
