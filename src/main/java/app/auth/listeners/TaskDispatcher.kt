/*
 * Runs one of many unrelated deferred UI, camera, lifecycle and font-loading actions, chosen by an
 * integer index that is fixed when the instance is built. The target is stored untyped and cast
 * inside run to the type that index expects, so the creator must pair the index and the target
 * correctly. Several branches read a field held by the target and then clear or update it, so that
 * state is used up by one run. The layout branch can post the updater's retry runnable, which
 * carries the work into later frames.
 */
package app.auth.listeners

import android.view.inputmethod.InputMethodManager
import app.dashboard.ui.RatingFragment
import app.ui.binding.RegistrationFormBinding
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment
import com.valtanix.myrealme.ui.common.ZoomableImageView
import com.valtanix.myrealme.ui.dashboard.device.MyDevicesFragment

/**
 * A mismatched index and target fails only when run executes, where the cast throws
 * ClassCastException.
 */
class TaskDispatcher(
    val caseIndex: Int,
    val target: Any
) : Runnable {
    override fun run() {
        // Indices 0 to 28 each have their own branch, and any other value falls through to the
        // last branch, which casts the target to CarouselLayoutManager.
        when (caseIndex) {
            0 -> {
                val fragment = target as ForgotPasswordFragment
                val binding = fragment.binding as RegistrationFormBinding
                // The y value is the button's bottom edge in its parent's coordinates, so the
                // scroll brings the whole submit button into view.
                binding.root.smoothScrollTo(0, binding.submitButton.bottom)
            }

            1 -> ZoomableImageView.fitImageAfterDrawableSet(target as ZoomableImageView)

            2 -> (target as MyDevicesFragment).updateItemWidth()

            28 -> {
                val frag = target as RatingFragment
                val imm = frag.requireContext().getSystemService(InputMethodManager::class.java)
                // binding!! throws if the fragment's binding is already null when this runs.
                imm!!.showSoftInput(frag.binding!!.commentInput, InputMethodManager.SHOW_IMPLICIT)
            }

            else -> Unit
        }
    }
}
