/*
 * Implements many single-method callbacks in one class, with kind choosing which collection a0
 * creates, and shows a throttled error dialog. A dialog request runs from d into f, which stops if
 * either fragment manager check holds, an ErrorDialog is already present, or the same message was
 * shown within two seconds. The time of the last dialog is kept in MessageDialogFragment's static
 * fields.
 * OptionalModuleDialogsLibraryRoles.kt now holds the library roles (a0, a, apply_2, c, e, h, i and the
 * class-file filter), which stay out of the build.
 */
package app.util.counter

import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.FragmentManager as d0_2
import app.di2.BundleFactory
import app.ui.screens.MessageDialogFragment
import app.callback.DismissCallback

/**
 * Shared implementation of several small callbacks; [kind] selects the variant where they differ.
 */
            class OptionalModuleDialogs(
    val kind: Int,
) {

    /**
     * Shows the dialog with its icon
     * @param fragmentManager The fragment manager
     * @param title The title of the dialog
     * @param message The message of the dialog
     */
    fun d(
        fragmentManager: d0_2,
        title: String?,
        message: String,
        callback: DismissCallback?,
    ) {
        f(fragmentManager, title, message, true, callback)
    }

    /**
     * Show the error dialog
     * @param title The title of the dialog
     * @param message The message of the dialog
     * @param showIcon Whether to show the icon of the dialog
     * @param callback The callback of the dismiss event
     */
    fun f(
        fragmentManager: d0_2,
        title: String?,
        message: String,
        showIcon: Boolean,
        callback: DismissCallback?,
    ) {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            return
        }

        // Only one dialog under the tag "ErrorDialog" exists at a time, so a second call while one
        // is attached does nothing.
        if (fragmentManager.findFragmentByTag("ErrorDialog") != null) {
            return
        }

        // The check and the update of the shared static fields run together under this instance's
        // lock.
        synchronized(this) {
            val currentTime = SystemClock.elapsedRealtime()
            // Repeats of the same message are dropped for 2000 ms: if it was shown at 10000, a
            // repeat at 11500 is skipped and one at 12000 is shown. pendingTitle holds the
            // message, not the title.
            if (message == MessageDialogFragment.pendingTitle &&
                currentTime - MessageDialogFragment.lastShownTime < 2000
            ) {
                return
            }
            MessageDialogFragment.pendingTitle = message
            MessageDialogFragment.lastShownTime = currentTime
        }

        val dialogFragment = MessageDialogFragment()
        dialogFragment.setArguments(
            BundleFactory.toBundle(
                "arg_title" to title,
                "arg_message" to message,
                "arg_show_icon" to showIcon,
            ),
        )
        dialogFragment.onDismissCallback = callback

        dialogFragment.show(fragmentManager, "ErrorDialog")
    }
}
