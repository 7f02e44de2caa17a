/*
 * Shows a progress dialog whose name, message and percent come from fragment arguments.
 * inflateBinding gathers six required views into an ImageLoadingBinding and throws with the
 * resource name of the first view not found. bindViews fills the texts and progress bar, attaches
 * a ProgressClickListener with its own code to each clickable view, and makes the dialog
 * cancelable.
 */
package app.ui.screens

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.auth.listeners.UiAction
import app.ui.binding.ImageLoadingBinding
import app.ui.dialog.BaseDialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton

class ProgressDialogFragment : BaseDialogFragment<ImageLoadingBinding>() {

    @JvmField
    var callbacks: UiAction? = null

    override fun inflateBinding(inflater: LayoutInflater, container: android.view.ViewGroup?): ImageLoadingBinding {
        val view = inflater.inflate(2131558456, container, false)
        // Tracks the view currently being looked up, for the error message
        var missingId = 2131361933
        // Lookups are nested, so each later view is looked up only after the earlier ones were
        // found.
        val imageView = ViewBindings.findChildViewById(view, 2131361933) as ImageView?
        if (imageView != null) {
            missingId = 2131361935
            val actionButton = ViewBindings.findChildViewById(view, 2131361935) as MaterialButton?
            if (actionButton != null) {
                missingId = 2131362458
                val progressBar = ViewBindings.findChildViewById(view, 2131362458) as ProgressBar?
                if (progressBar != null) {
                    missingId = 2131362739
                    val titleText = ViewBindings.findChildViewById(view, 2131362739) as TextView?
                    if (titleText != null) {
                        missingId = 2131362752
                        val subtitleText = ViewBindings.findChildViewById(view, 2131362752) as TextView?
                        if (subtitleText != null) {
                            missingId = 2131362839
                            val footerText = ViewBindings.findChildViewById(view, 2131362839) as TextView?
                            if (footerText != null) {
                                return ImageLoadingBinding(
                                    view as FrameLayout,
                                    imageView,
                                    actionButton,
                                    progressBar,
                                    titleText,
                                    subtitleText,
                                    footerText
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViews() {
        val name = arguments?.getString(ARG_NAME).orEmpty()
        // A null arguments bundle or an absent key gives 0, and the value returned by D5_2.b feeds
        // both the progress bar and the formatted subtitle, so the two always agree.
        val percent = (arguments?.getInt(ARG_PERCENT) ?: 0).coerceAtMost(100)
        // Only a null message falls back to the default string, and an empty one is shown as
        // empty, unlike name below, which falls back whenever it is blank.
        val message = arguments?.getString(ARG_MESSAGE) ?: getString(2132017275)

        // The name, or its fallback when it is empty or whitespace, goes into footerText rather
        // than titleText.
        val dialogTitleText = name.ifBlank { getString(2132017318) }
        binding!!.footerText.text = dialogTitleText
        binding!!.titleText.text = message
        binding!!.progressBar.progress = percent
        binding!!.subtitleText.text = getString(2132017674, percent)

        // The image and the action button share one listener class, told apart only by the codes 0
        // and 1.
        binding!!.imageView.setOnClickListener(ProgressClickListener(this, 0))

        binding!!.actionButton.setOnClickListener(ProgressClickListener(this, 1))

        // This is set on every bind, so the dialog stays cancelable by back press and by an
        // outside touch.
        isCancelable = true
    }

    companion object {
        private const val ARG_PERCENT = "arg_percent"
        private const val ARG_NAME = "arg_name"
        private const val ARG_MESSAGE = "arg_message"
    }
}
