/*
 * Builds and fills an update prompt dialog from its fragment arguments. inflateBinding inflates
 * the layout and collects six required child views into a ScrollButtonsBinding. If a view is
 * missing, it throws with the resource name of the first one not found. bindViews reads the force
 * flag, version, release notes and store link, then sets texts, visibility and click listeners on
 * that binding. The force flag is read twice: onCreate uses it to block cancelling, and bindViews
 * uses it to hide the positive button and block touch-outside cancel.
 */
package app.ui.screens

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.auth.listeners.DispatchingClickListener
import app.ui.binding.ScrollButtonsBinding
import app.ui.dialog.BaseDialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton

/**
 * Dialog fragment showing an in-app update prompt. Supports normal and force update types and a release-notes scroll view.
 */
class UpdateDialogFragment : BaseDialogFragment<ScrollButtonsBinding>() {

    @JvmField
    var onClose: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: android.view.ViewGroup?): ScrollButtonsBinding {
        // The root is inflated without attaching it to container, and it is later cast to
        // LinearLayout, so the layout's root must be one.
        val view = inflater.inflate(2131558454, container, false)
        // Tracks the view currently being looked up, for the error message
        var missingId = 2131361950
        // Each lookup result is cast to a nullable type and checked in nesting order, so the first
        // null stops the chain and leaves missingId on that view.
        val positiveButton = ViewBindings.findChildViewById(view, 2131361950) as MaterialButton?
        if (positiveButton != null) {
            missingId = 2131361975
            val negativeButton = ViewBindings.findChildViewById(view, 2131361975) as MaterialButton?
            if (negativeButton != null) {
                missingId = 2131362478
                val scrollView = ViewBindings.findChildViewById(view, 2131362478) as ScrollView?
                if (scrollView != null) {
                    missingId = 2131362739
                    val titleText = ViewBindings.findChildViewById(view, 2131362739) as TextView?
                    if (titleText != null) {
                        missingId = 2131362783
                        val messageText = ViewBindings.findChildViewById(view, 2131362783) as TextView?
                        if (messageText != null) {
                            missingId = 2131362832
                            val footerText = ViewBindings.findChildViewById(view, 2131362832) as TextView?
                            if (footerText != null) {
                                return ScrollButtonsBinding(
                                    view as LinearLayout,
                                    positiveButton,
                                    negativeButton,
                                    scrollView,
                                    titleText,
                                    messageText,
                                    footerText
                                )
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and missingId then holds that
        // view's ID, which is turned into a readable resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViews() {
        // A null arguments bundle or an absent key both yield false, so the dialog defaults to a
        // normal, dismissible update.
        val isForce = arguments?.getBoolean(ARG_FORCE) ?: false
        val latestVersion = arguments?.getString(ARG_LATEST_VERSION).orEmpty()
        val releaseNotes = arguments?.getString(ARG_RELEASE_NOTES).orEmpty()
        // storeUrl stays nullable and is passed as it is to the negative button's listener.
        val storeUrl = arguments?.getString(ARG_STORE_URL)

        // Example: a normal update with version "2.1" gives two lines, the normal heading and then
        // the formatted version line, while a blank version gives only the heading.
        binding!!.titleText.text = buildString {
            append(getString(if (isForce) 2132017193 else 2132017196))
            if (latestVersion.isNotBlank()) append("\n").append(getString(2132017198, latestVersion))
        }
        binding!!.footerText.setText(if (isForce) 2132017194 else 2132017197)

        // Blank or missing notes hide the whole scroll view and leave messageText untouched.
        if (releaseNotes.isNotBlank()) {
            binding!!.scrollView.visibility = android.view.View.VISIBLE
            binding!!.messageText.text = releaseNotes
        } else {
            binding!!.scrollView.visibility = android.view.View.GONE
        }

        binding!!.positiveButton.visibility = if (isForce) android.view.View.GONE else android.view.View.VISIBLE
        binding!!.positiveButton.setOnClickListener(DispatchingClickListener(1, this))
        binding!!.negativeButton.setOnClickListener(UpdateClickListener(this, storeUrl, isForce))

        // dialog is nullable here, and when it is absent the touch-outside behaviour is left
        // unset.
        dialog?.setCanceledOnTouchOutside(!isForce)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val isForce = arguments?.getBoolean(ARG_FORCE) ?: false
        isCancelable = !isForce
    }

    companion object {
        private const val ARG_FORCE = "arg_force"
        private const val ARG_LATEST_VERSION = "arg_latest_version"
        private const val ARG_RELEASE_NOTES = "arg_release_notes"
        private const val ARG_STORE_URL = "arg_store_url"
    }
}
