/*
 * Runs a screen where a six-part code is typed together with a new password and its confirmation.
 * It uses a RegistrationFormBinding whose field names do not match their roles here: notesInput
 * holds the password, emailInput the confirmation, and the six inputs from nameInput to
 * countryInput hold the code. setupViews attaches per-field focus, text and key listeners, paints
 * the strength counter and the timer from current values, then restarts the view model's login.
 * updateSubmitButton combines the joined code, the view model's loading flag and the password
 * rules, and updateConfirmPasswordError reruns it after refreshing the mismatch state. otpFields
 * must be assigned in setupViews before anything reads the code.
 */
package com.valtanix.myrealme.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.view.ViewCompat

import app.auth.listeners.AuthUiState
import app.auth.listeners.BackspaceKeyListener
import app.auth.listeners.DelayedFocusListener
import app.auth.listeners.DispatchingClickListener
import app.auth.listeners.ForgotPasswordButtonUpdater
import app.auth.listeners.ForgotPasswordCoroutine
import app.auth.listeners.ForgotPasswordFragmentBase
import app.auth.listeners.ForgotPasswordStateSource
import app.auth.listeners.ForgotPasswordTextWatcher
import app.auth.listeners.LoginViewModel
import app.auth.listeners.MultiCallback
import app.auth.listeners.MultiFocusListener
import app.auth.listeners.OtpInputWatcher
import app.auth.listeners.UiAction
import base.BaseFragment
import app.ui.binding.RegistrationFormBinding
import androidx.lifecycle.ViewModelLazy as ViewModelDelegate
import kotlin.lazy as LazyViewModelProvider
import app.ui.base.ViewProvider
import androidx.viewbinding.ViewBindings

import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordFragment : ForgotPasswordFragmentBase<RegistrationFormBinding>() {

    companion object {
        /**
         * All four conditions must hold: at least 8 characters plus one uppercase letter, one
         * lowercase letter and one digit. For example, "Abcdefg1" passes, "abcdefg1" fails for
         * lacking an uppercase letter, and "Abc1" fails for length. The checks use Char methods,
         * so non-ASCII letters and digits count too.
         */
        fun isStrongPassword(password: String): Boolean = password.length >= 8 && password.any { it.isUpperCase() } && password.any { it.isLowerCase() } && password.any { it.isDigit() }
        /**
         * Compares the password (notesInput) with the confirmation (emailInput), treating null
         * text as empty. The mismatch argument is true only when the confirmation is non-empty and
         * differs. So "Abcdefg1" against "Abcdefg" is a mismatch, but against "" it is not. It
         * finishes by re-evaluating the submit button, because whether the two match affects it.
         */
        fun updateConfirmPasswordError(fragment: ForgotPasswordFragment ) {
            val fillState2 = (fragment.binding as RegistrationFormBinding)
            val password = fillState2.notesInput.text?.toString() ?: ""
            val confirm = fillState2.emailInput.text?.toString() ?: ""
            t5_2.a(fillState2.emailLayout, true)
            t5_2.b(fillState2.emailLayout, confirm.isNotEmpty() && confirm != password)
            fragment.updateSubmitButton()
        }
    }

    private val viewModel =
            ViewModelDelegate( LoginViewModel::class, ForgotPasswordStateSource( this, 0 ), ForgotPasswordStateSource( this, 2 ), ForgotPasswordStateSource( this, 1 ) )

    val activityViewModel = LazyViewModelProvider( UiAction( 0, this ))

    /**
     * Ordered list of the six code inputs. The index handed to each field's watcher and key
     * listener is its position here, and getOtpCode joins the fields in this order.
     */
    lateinit var otpFields: List<EditText>

    override fun setupViews() {
        val fillState2 = (binding as RegistrationFormBinding)
        ViewCompat.setOnApplyWindowInsetsListener(fillState2.root, MultiCallback( 1 ))
        val focusCallback = DelayedFocusListener( this, 0 )
        fillState2.notesInput.onFocusChangeListener = focusCallback
        fillState2.emailInput.onFocusChangeListener = DelayedFocusListener( this, 1 )
        // This order fixes the code's character order: nameInput is position 0 and countryInput is
        // position 5.
        otpFields = listOf( fillState2.nameInput, fillState2.phoneInput, fillState2.addressInput, fillState2.cityInput, fillState2.zipInput, fillState2.countryInput )
        // Each field gets its own focus listener, text watcher and backspace key listener. The
        // watcher and the key listener are given the field's position from withIndex.
        for ((index, field) in otpFields.withIndex()) {
            val focusListener = MultiFocusListener( field, 0, this )
            field.onFocusChangeListener = focusListener
            field.addTextChangedListener( OtpInputWatcher( this, index, 0 ))
            field.setOnKeyListener( BackspaceKeyListener( field, index, this, 0 ))
        }
        fillState2.notesInput.addTextChangedListener( ForgotPasswordTextWatcher( this, 0 ))
        fillState2.emailInput.addTextChangedListener( ForgotPasswordTextWatcher( this, 1 ))
        // Paints the length counter and the timer once from current values during setup. The timer
        // reads the current status value as a Number.
        updatePasswordStrength()
        updateTimer( (getViewModel().status.value as Number).toInt() )
        fillState2.submitButton.setOnClickListener( DispatchingClickListener( 0, this ))
        // restartLogin runs only after all listeners are attached. Focus then goes to the first
        // code field.
        getViewModel().restartLogin()
        fillState2.nameInput.requestFocus()
    }

    override fun observeViewModel() {
        // loadState drives the button updater, and status drives ForgotPasswordCoroutine. status
        // holds the same numeric value that updateTimer formats at setup.
        collectFlow(getViewModel().loadState) { ForgotPasswordButtonUpdater( this ).update(it) }
        BaseFragment.observeFlow(this, getViewModel().status, ForgotPasswordCoroutine( this, null ))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewProvider {
        // Every child is checked, and a missing one throws with its resource name. The
        // LinearLayout and one TextView are only required to exist; the rest go to
        // RegistrationFormBinding in constructor order, with the root cast to ScrollView.
        val view = inflater.inflate(2131558472, container, false)
        var fillState2 = ViewBindings.findChildViewById(view, 2131361976) as MaterialButton? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131361976))
        )
        val inputLabel = ViewBindings.findChildViewById(view, 2131362098) as TextInputEditText? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362098))
        )
        val errorText = ViewBindings.findChildViewById(view, 2131362109) as EditText? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362109))
        )
        val errorText2 = ViewBindings.findChildViewById(view, 2131362110) as EditText? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362110))
        )
        val helperText = ViewBindings.findChildViewById(view, 2131362111) as EditText? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362111))
        )
        val layoutImg = ViewBindings.findChildViewById(view, 2131362112) as EditText? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362112))
        )
        val etOtpSixth = ViewBindings.findChildViewById(view, 2131362113) as EditText? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362113))
        )
        val emailCard = ViewBindings.findChildViewById(view, 2131362114) as EditText? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362114))
        )
        val emailInput = ViewBindings.findChildViewById(view, 2131362115) as TextInputEditText? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362115))
        )
        ViewBindings.findChildViewById(view, 2131362261) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362261))
        )
        val titleLabel = ViewBindings.findChildViewById(view, 2131362639) as TextInputLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362639))
        )
        val tokenView = ViewBindings.findChildViewById(view, 2131362647) as TextInputLayout? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362647))
        )
        val titleText = ViewBindings.findChildViewById(view, 2131362749) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362749))
        )
        val subtitleText = ViewBindings.findChildViewById(view, 2131362750) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362750))
        )
        ViewBindings.findChildViewById(view, 2131362751) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: "
                    .plus(view.resources.getResourceName(2131362751))
        )
        return RegistrationFormBinding(
            view as ScrollView,
            fillState2,
            inputLabel,
            errorText,
            errorText2,
            helperText,
            layoutImg,
            etOtpSixth,
            emailCard,
            emailInput,
            titleLabel,
            tokenView,
            titleText,
            subtitleText
        )
    }

    /**
     * Concatenates the six fields in list order, counting null text as empty. The result's length
     * is therefore the total number of characters across the fields, not the number of filled
     * fields.
     */
    fun getOtpCode(): String {
        return otpFields.joinToString("") { it.text?.toString().orEmpty() }
    }

    /**
     * The counter arguments are the capped length and 8. For example, "abc" gives 3 and 8, and a
     * 13-character password gives 8 and 8. The colour uses one resource when the password is
     * empty, another when isStrongPassword passes, and a third otherwise. A short but non-empty
     * password always gets the third.
     */
    fun updatePasswordStrength() {
        val fillState2 = (binding as RegistrationFormBinding)
        val password: String = fillState2.notesInput.text?.toString() ?: ""
        val minutes = password.length
        val colorRes = (binding as RegistrationFormBinding)
        // Shows the typed length capped at the required minimum of 8
        colorRes.subtitleText.text = getString(2132017625, if(minutes>8) 8 else minutes, 8)
        val colorResTimer:Int =  if (password.isEmpty()) 2131100508 else if (ForgotPasswordFragment.isStrongPassword(password)) 2131100498  else 2131099775
        (binding as RegistrationFormBinding).subtitleText.setTextColor(resources.getColor(colorResTimer))
    }

    fun getViewModel(): LoginViewModel = viewModel.value

    // The account whose password is reset: the email the login screen passes as forgotPasswordEmail.
    val account: String get() = arguments?.getString("forgotPasswordEmail").orEmpty()

    /**
     * value is a count of seconds, split into minutes and seconds and each zero-padded to two
     * digits. For example, 125 gives "02:05" and 9 gives "00:09".
     */
    fun updateTimer(value: Int) {
        val binding = binding as RegistrationFormBinding
        (binding as RegistrationFormBinding)
            .titleText.text = getString(2132017614,String.format("%02d:%02d", value / 60, value % 60 ))
    }

    /**
     * Enabled only when the joined code is exactly 6 characters, loadState is not loading, the
     * password passes isStrongPassword and the confirmation equals it. The loadState value is cast
     * to AuthUiState.
     */
    fun updateSubmitButton() {
        val fillState2 = (binding as RegistrationFormBinding)
        val fillState = fillState2.submitButton
        val fillState1 = getViewModel().loadState
        val isValid =
                getOtpCode().length == 6 && !(fillState1.value as AuthUiState).isLoading
        if (isValid) {
            val otp = fillState2.notesInput.text?.toString() ?: ""
            val email = fillState2.emailInput.text?.toString() ?: ""
            fillState.isEnabled = ForgotPasswordFragment.isStrongPassword(otp) && otp == email
        } else {
            fillState.isEnabled = isValid
        }
    }

    // Brings the bottom of the form, with the password fields and the submit button, into view.
    fun scrollAllToBottom() {
        (binding as RegistrationFormBinding).root.fullScroll(android.view.View.FOCUS_DOWN)
    }
}
