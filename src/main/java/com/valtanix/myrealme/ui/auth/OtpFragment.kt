/*
 * Drives a six-box one-time-code screen. It inflates and checks the layout into a
 * ChangePasswordBinding, then treats six EditTexts as code boxes, and the save button is enabled
 * only when the joined code is six characters long and the shared LoginViewModel is not loading.
 * The base class must call createBinding before setupViews, because setupViews reads binding and
 * fills otpFields, and getOtpCode and updateVerifyButton both depend on that list. updateTimer
 * shows the countdown from viewModel.status, and at zero or below it turns the error text into a
 * resend prompt. Focus, input and backspace handling for each box is handed to listener objects
 * built with that box's index.
 */
package com.valtanix.myrealme.ui.auth

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.auth.listeners.BackspaceKeyListener
import app.auth.listeners.LoginViewModel
import app.auth.listeners.MultiFocusListener
import app.auth.listeners.OtpButtonEnableJob
import app.auth.listeners.OtpClickListener
import app.auth.listeners.OtpFragmentBase
import app.auth.listeners.OtpInputWatcher
import app.auth.listeners.OtpResendCoroutine
import app.ui.binding.ChangePasswordBinding
import com.google.android.material.button.MaterialButton
import com.valtanix.myrealme.R
import dagger.hilt.android.AndroidEntryPoint
import base.BaseFragment
import androidx.viewbinding.ViewBindings as ChildViews

@AndroidEntryPoint
class OtpFragment : OtpFragmentBase<ChangePasswordBinding>() {
    /**
     * Scoped to the host activity, so this fragment shares one LoginViewModel instance, with its
     * status and load state, with other fragments of the same activity.
     */
    val viewModel: LoginViewModel by activityViewModels()

    /**
     * Filled in setupViews in on-screen order, and getOtpCode joins the boxes in this order.
     * Reading it before setupViews has run throws UninitializedPropertyAccessException.
     */
    lateinit var otpFields: List<EditText>

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChangePasswordBinding {
        // Inflated with attachToRoot false, so the returned view is not yet added to container.
        val view = inflater.inflate(2131558477, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var missingId = 2131361976
        // The lookups are nested so that missingId always holds the id being checked. A null at
        // any level skips to the exception below.
        val saveButton = ChildViews.findChildViewById(view, 2131361976) as MaterialButton?
        if (saveButton != null) {
            missingId = 2131362109
            val oldPasswordInput = ChildViews.findChildViewById(view, 2131362109) as EditText?
            if (oldPasswordInput != null) {
                missingId = 2131362110
                val newPasswordInput = ChildViews.findChildViewById(view, 2131362110) as EditText?
                if (newPasswordInput != null) {
                    missingId = 2131362111
                    val confirmInput = ChildViews.findChildViewById(view, 2131362111) as EditText?
                    if (confirmInput != null) {
                        missingId = 2131362112
                        val hintInput = ChildViews.findChildViewById(view, 2131362112) as EditText?
                        if (hintInput != null) {
                            missingId = 2131362113
                            val answerInput = ChildViews.findChildViewById(view, 2131362113) as EditText?
                            if (answerInput != null) {
                                missingId = 2131362114
                                val noteInput = ChildViews.findChildViewById(view, 2131362114) as EditText?
                                if (noteInput != null) {
                                    missingId = 2131362261
                                    if ((ChildViews.findChildViewById(view, 2131362261) as LinearLayout?) != null) {
                                        missingId = 2131362749
                                        val titleText = ChildViews.findChildViewById(view, 2131362749) as TextView?
                                        if (titleText != null) {
                                            missingId = 2131362785
                                            val errorText = ChildViews.findChildViewById(view, 2131362785) as TextView?
                                            if (errorText != null) {
                                                // The root is cast to ScrollView, so the layout's
                                                // top element must be a ScrollView or this throws
                                                // ClassCastException. The LinearLayout is only
                                                // checked for presence and is not passed to the
                                                // binding.
                                                return ChangePasswordBinding(
                                                    view as ScrollView, saveButton, oldPasswordInput,
                                                    newPasswordInput, confirmInput, hintInput, answerInput,
                                                    noteInput, titleText, errorText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name tells which required view is
        // missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }





    override fun setupViews() {

        // Setup OTP field listeners
        otpFields = listOf(
            binding.oldPasswordInput,
            binding.newPasswordInput,
            binding.confirmInput,
            binding.hintInput,
            binding.answerInput,
            binding.noteInput
        )
        // Each box gets its own focus, text and key listeners, built with the box and its index in
        // otpFields.
        otpFields.forEachIndexed { index, editText ->
            editText.onFocusChangeListener = MultiFocusListener(editText, 1, this)
            editText.addTextChangedListener(OtpInputWatcher(this, index, 1))
            editText.setOnKeyListener(BackspaceKeyListener(editText, index, this, 1))
        }
        // Reads the current countdown value at once so the title is filled before the status
        // collector in observeViewModel sends any update.
        val remaining = viewModel.status.value

        updateTimer(remaining)
        // Set up buttons
        binding.saveButton.setOnClickListener(OtpClickListener(this, 0))
        // Resend prompt click listener
        binding.errorText.setOnClickListener(OtpClickListener(this, 1))


        viewModel.restartLogin()

        // Puts the cursor in the first box, index 0.
        binding.oldPasswordInput.requestFocus()
    }


    override fun observeViewModel() {
        collectFlow(viewModel.loadState) { OtpButtonEnableJob(this).apply(it) }

        BaseFragment.observeFlow(this, viewModel.status, OtpResendCoroutine(this, null))
    }

    /**
     * Joins every box through StringMapper(2) with no separator. When each box holds one
     * character, a full form gives the six characters that updateVerifyButton checks for.
     */
    fun getOtpCode(): String {
        return otpFields.joinToString("") { it.text?.toString().orEmpty() }
    }

    /**
     * remaining is split into minutes and seconds. For example, 125 gives min 2 and sec 5, shown
     * as "02:05". Formatting uses the default locale.
     */
    fun updateTimer(remaining: Int) {
        val min = remaining / 60
        val sec = remaining % 60
        binding.titleText.text = getString(R.string.code_sent_to, String.format("%02d:%02d", min, sec))

        // Only at zero or below is errorText rewritten as the resend prompt. Its click listener
        // was attached in setupViews either way.
        if (remaining <= 0) {
            val red = requireContext().getColor(R.color.smoke_red)
            val normalText = getString(R.string.did_not_get_it_message)
            val boldText = getString(R.string.resend_now)
            // Two spaces separate the message from boldText. The colour span starts after them and
            // covers only boldText, while the bold span starts at normalText.length and so also
            // covers the two spaces.
            val message = normalText + "  "
            val fullText = message + boldText

            val spannable = SpannableStringBuilder(fullText).apply {
                // color portion

                setSpan(
                    ForegroundColorSpan(red),
                    message.length,
                    fullText.length   ,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // bold portion

                setSpan(
                    StyleSpan(Typeface.BOLD),
                    normalText.length,          // start after normal text
                    fullText.length,            // end after bold text
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }

            binding.errorText.text = spannable
        }
    }

    fun updateVerifyButton() {
        val code = getOtpCode()
        // Reads the load state as it stands now, so the result is correct whenever this is called.
        val loading = viewModel.loadState.value.isLoading
        // For example, five filled boxes give a length of 5 and keep the button disabled. Six
        // characters with isLoading false enable it.
        binding.saveButton.isEnabled = code.length == 6 && !loading
    }


}
