/*
 * Shows a sign-in form whose usernameInput accepts either an e-mail address or a phone number and
 * whose passwordInput must be non-blank. The companion's updateSubmitButton enables the button
 * bound as registerButton only when both fields are filled and the shared LoginViewModel is not
 * loading. setupViews builds a two-part styled label for the button bound as loginButton, starts
 * the submit button disabled, and attaches text watchers and click listeners that carry this
 * fragment. validateEmailOrPhone decides for each input whether to check the e-mail pattern or
 * phoneRegex, and reports the matching error on passwordLayout.
 */
package com.valtanix.myrealme.ui.auth

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import app.auth.listeners.AuthUiState
import app.auth.listeners.LoginClickListener
import app.auth.listeners.LoginFragmentBase
import app.auth.listeners.LoginStateSource
import app.auth.listeners.LoginTextWatcher
import app.auth.listeners.LoginValidationCoroutine
import app.auth.listeners.LoginViewModel
import base.BaseFragment
import app.ui.binding.LoginFormBinding
import androidx.lifecycle.ViewModelLazy as ViewModelDelegate
import app.ui.base.ViewProvider
import androidx.viewbinding.ViewBindings

import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : LoginFragmentBase<LoginFormBinding>() {

    companion object {
        /**
         * Matches an optional leading plus followed by 7 to 15 digits and nothing else. Callers
         * strip spaces and dashes first, so "12 345-678" becomes "12345678" (8 digits) and
         * matches, while "123-45" becomes "12345" and fails.
         */
        @JvmField
        val phoneRegex = Regex( "^\\+?[0-9]{7,15}$" )

        /**
         * isNullOrBlank treats whitespace-only text as empty, so "   " in either field keeps the
         * button disabled. The loadState value is cast to AuthUiState.
         */
        @JvmStatic
        fun updateSubmitButton(fragment: LoginFragment ) {
            val fillState2 = (fragment.binding as LoginFormBinding)
            val fillState = fillState2.usernameInput.text.isNullOrBlank()
            val fillState1 = fillState2.passwordInput.text.isNullOrBlank()
            val loading =
                    (fragment.viewModel.value.loadState.value as AuthUiState).isLoading
            val c = (fragment.binding as LoginFormBinding)
            c.registerButton.isEnabled =
                    !fillState && !fillState1 && !loading
        }
    }

    val viewModel =
            ViewModelDelegate( LoginViewModel::class, LoginStateSource( this, 0 ), LoginStateSource( this, 2 ), LoginStateSource( this, 1 ) )

    override fun setupViews() {
        val alreadyText = getString(2132017596)
        val suffix = " ".plus(getString(2132017738))
        val block = resources.getColor(2131100486)

        // The label is the first string followed by a space and the second string. The colour span
        // covers only the appended part. The bold span runs from alreadyText.length to the end,
        // which is the same range, including the leading space.
        val combined = SpannableStringBuilder().apply {
            append( alreadyText )
            append( suffix, ForegroundColorSpan( block ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
            setSpan( StyleSpan( Typeface.BOLD ), alreadyText.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE )
        }
        (binding as LoginFormBinding).loginButton.text = combined
        (binding as LoginFormBinding).registerButton.isEnabled = false

        (binding as LoginFormBinding).usernameInput.addTextChangedListener( LoginTextWatcher( this, 0 ))
        (binding as LoginFormBinding).passwordInput.addTextChangedListener( LoginTextWatcher( this, 1 ))

        (binding as LoginFormBinding).registerButton.setOnClickListener( LoginClickListener( this, 0 ))
        (binding as LoginFormBinding).loginButton.setOnClickListener( LoginClickListener( this, 1 ))
        (binding as LoginFormBinding).errorText.setOnClickListener( LoginClickListener( this, 2 ))
    }

    override fun observeViewModel() {
        // Only loadState is observed here, through LoginValidationCoroutine.
        BaseFragment.observeFlow(this, viewModel.value.loadState, LoginValidationCoroutine( this, null ))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewProvider {
        // Each child lookup throws NullPointerException naming the missing resource. The six views
        // go to LoginFormBinding in constructor order, with the root cast to ScrollView.
        val view = inflater.inflate(2131558474, container, false)
        var fillState2 = ViewBindings.findChildViewById(view, 2131361949) as MaterialButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(2131361949)
            )
        )
        val fillState = ViewBindings.findChildViewById(view, 2131361954) as MaterialButton? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(2131361954)
            )
        )
        val snap = ViewBindings.findChildViewById(view, 2131362100) as TextInputEditText? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(2131362100)
            )
        )
        val emailCard = ViewBindings.findChildViewById(view, 2131362115) as TextInputEditText? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(2131362115)
            )
        )
        val layoutPassword = ViewBindings.findChildViewById(view, 2131362641) as TextInputLayout? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(2131362641)
            )
        )
        val layoutUserName = ViewBindings.findChildViewById(view, 2131362727) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(2131362727)
            )
        )
        return LoginFormBinding(
            view as ScrollView,
            fillState2,
            fillState,
            snap,
            emailCard,
            layoutPassword,
            layoutUserName
        )
    }

    /**
     * The text is trimmed first. Empty input returns false early only when show is exactly false.
     * When show is true or null, empty input falls through: it has no '@' and no letter, so it is
     * checked as a phone number, fails, and gets the phone error.
     */
    fun validateEmailOrPhone(show: Boolean?): Boolean {
        val fillState2 = (binding as LoginFormBinding)
        val fillState = fillState2.usernameInput.text?.toString()?.trim().orEmpty()
        if (fillState.isEmpty() && show == false) {
            t5_2.a(fillState2.passwordLayout, false)
            return false
        }
        // Input with '@' or any letter is checked as an e-mail address, anything else as a phone number
        val (valid, error) =
                if (fillState.contains("@") || fillState.any {
                    it.isLetter()
                }) Pair(
                    Patterns.EMAIL_ADDRESS.matcher(fillState).matches(),
                    getString(2132017331)
                ) else Pair(
                    phoneRegex.matches(fillState.replace(" ", "").replace("-", "")),
                    getString(2132017332)
                )
        // Invalid input passes the chosen message to t5_2.c. Valid input makes the same t5_2.a
        // call with false that the empty early return uses.
        if (!valid) t5_2.c(fillState2.passwordLayout, error) else t5_2.a(fillState2.passwordLayout, false)
        return valid
    }

}
