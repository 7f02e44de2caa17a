/*
 * Shows a message dialog whose title, message text and icon visibility come from fragment
 * arguments, and reports each dismissal. inflateBinding collects four required views into a
 * ButtonRowBinding and throws with the resource name of the first missing view. bindViews fills
 * those views and wires the action button. The companion holds state that every instance shares.
 */
package app.ui.screens

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.auth.listeners.DispatchingClickListener
import app.callback.DismissCallback
import app.ui.binding.ButtonRowBinding
import app.ui.dialog.BaseDialogFragment
import app.util.counter.OptionalModuleDialogs
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton

/**
 * Fragment dialog that displays a message with an optional icon, a title, a subtitle and an action button.
 * Invokes [onDismissCallback] when dismissed.
 */
class MessageDialogFragment : BaseDialogFragment<ButtonRowBinding>() {

    @JvmField
    var onDismissCallback: DismissCallback? = null

    override fun inflateBinding(inflater: LayoutInflater, container: android.view.ViewGroup?): ButtonRowBinding {
        val view = inflater.inflate(2131558458, container, false)
        // Tracks the view currently being looked up, for the error message
        var missingId = 2131361956
        val actionButton = ViewBindings.findChildViewById(view, 2131361956) as MaterialButton?
        if (actionButton != null) {
            missingId = 2131362217
            val iconView = ViewBindings.findChildViewById(view, 2131362217) as ImageView?
            if (iconView != null) {
                missingId = 2131362739
                val subtitleText = ViewBindings.findChildViewById(view, 2131362739) as TextView?
                if (subtitleText != null) {
                    missingId = 2131362832
                    val titleText = ViewBindings.findChildViewById(view, 2131362832) as TextView?
                    if (titleText != null) {
                        return ButtonRowBinding(view as LinearLayout, actionButton, iconView, subtitleText, titleText)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViews() {
        // Only a missing title uses the default string, while a missing message becomes empty
        // text.
        val title = arguments?.getString(ARG_TITLE) ?: getString(2132017341)
        val message = arguments?.getString(ARG_MESSAGE).orEmpty()

        binding!!.titleText.text = title
        binding!!.subtitleText.text = message
        // The icon shows when the key is absent, but a null arguments bundle makes the comparison
        // false and hides it.
        binding!!.iconView.visibility = if (arguments?.getBoolean(ARG_SHOW_ICON, true) == true) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }

        binding!!.actionButton.setOnClickListener(DispatchingClickListener(2, this))

        isCancelable = true
    }

    /**
     * super.onDismiss runs first, then the callback fires on every dismissal, and it is skipped
     * when null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_SHOW_ICON = "arg_show_icon"

        @JvmField
        @Volatile
        var pendingTitle: String? = null

        @JvmField
        @Volatile
        var lastShownTime: Long = 0L

        /**
         * One OptionalModuleDialogs, built with 2, is shared by all instances.
         */
        @JvmField
        val counter = OptionalModuleDialogs(2)
    }
}
