/*
 * Runs a sign-up form held in a ProfileEditBinding. It checks the inflated layout, then wires six
 * text watchers and three click listeners that call back into this fragment through numeric codes.
 * The text of websiteInput is treated as the password and nameInput as its confirmation:
 * updatePasswordStrength grades the first, and updatePasswordMatchError compares the two. country
 * sets the dial-code prefix, flag and city hint through bindCountry. Two activity-result launchers
 * report back through SignupResultCallback. The title text shows whether the shared LoginViewModel
 * holds a lastError, and it is refreshed during setup and on every resume.
 */
package com.valtanix.myrealme.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.auth.listeners.LoginViewModel
import app.auth.listeners.SignupClickListener
import app.auth.listeners.SignupFragmentBase
import app.auth.listeners.SignupResultCallback
import app.auth.listeners.SignupStateCollector
import app.auth.listeners.SignupTextWatcher
import app.ui.binding.ProfileEditBinding
import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valtanix.myrealme.R
import app.core.CountryDialCode
import dagger.hilt.android.AndroidEntryPoint
import androidx.viewbinding.ViewBindings as ChildViews

@AndroidEntryPoint
class SignupFragment : SignupFragmentBase<ProfileEditBinding>() {

    /**
     * Scoped to the host activity, so lastError and loadState are shared with other fragments of
     * that activity.
     */
    val viewModel: LoginViewModel by activityViewModels()

    /**
     * bindCountry must run again after this changes, or the prefix, flag and hint keep showing the
     * old country.
     */
    var country: CountryDialCode = CountryDialCode.PAKISTAN


    // ---------------- Registration ----------------

    val countryLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { SignupResultCallback(this, 0).onActivityResult(it) }

    /**
     * Both launchers are registered in property initializers, during construction, which is before
     * the fragment is created, as the Activity Result API requires. Registering later, for example
     * inside a click handler, throws IllegalStateException. The second SignupResultCallback
     * argument selects which result handling applies.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { SignupResultCallback(this, 1).onActivityResult(it) }

    // ---------------- Inflate ----------------

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileEditBinding {
        // Inflated with attachToRoot false, so the returned view is not yet added to container.
        val view = inflater.inflate(2131558487, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var missingId = 2131361952
        // The lookups are nested so that missingId always holds the id being checked. A null at
        // any level skips to the exception below.
        val titleText = ChildViews.findChildViewById(view, 2131361952) as TextView?
        if (titleText != null) {
            missingId = 2131361969
            val saveButton = ChildViews.findChildViewById(view, 2131361969) as MaterialButton?
            if (saveButton != null) {
                missingId = 2131361985
                val cardView = ChildViews.findChildViewById(view, 2131361985) as MaterialCardView?
                if (cardView != null) {
                    missingId = 2131362098
                    val nameInput = ChildViews.findChildViewById(view, 2131362098) as TextInputEditText?
                    if (nameInput != null) {
                        missingId = 2131362100
                        val emailInput = ChildViews.findChildViewById(view, 2131362100) as TextInputEditText?
                        if (emailInput != null) {
                            missingId = 2131362101
                            val phoneInput = ChildViews.findChildViewById(view, 2131362101) as TextInputEditText?
                            if (phoneInput != null) {
                                missingId = 2131362104
                                val bioInput = ChildViews.findChildViewById(view, 2131362104) as TextInputEditText?
                                if (bioInput != null) {
                                    missingId = 2131362115
                                    val websiteInput =
                                        ChildViews.findChildViewById(view, 2131362115) as TextInputEditText?
                                    if (websiteInput != null) {
                                        missingId = 2131362116
                                        val locationInput =
                                            ChildViews.findChildViewById(view, 2131362116) as TextInputEditText?
                                        if (locationInput != null) {
                                            missingId = 2131362556
                                            if ((ChildViews.findChildViewById(view, 2131362556) as CardView?) != null) {
                                                // The cast throws ClassCastException if the layout's
                                                // top element is not a NestedScrollView. The
                                                // CardView above, and the FrameLayout and last
                                                // TextView below, are only checked for presence and
                                                // are not kept in the binding.
                                                val root = view as NestedScrollView
                                                missingId = 2131362559
                                                if ((ChildViews.findChildViewById(view, 2131362559) as FrameLayout?) != null) {
                                                    missingId = 2131362639
                                                    val tilConfirmPassword =
                                                        ChildViews.findChildViewById(view, 2131362639) as TextInputLayout?
                                                    if (tilConfirmPassword != null) {
                                                        missingId = 2131362641
                                                        val emailLayout =
                                                            ChildViews.findChildViewById(view, 2131362641) as TextInputLayout?
                                                        if (emailLayout != null) {
                                                            missingId = 2131362642
                                                            val phoneLayout =
                                                                ChildViews.findChildViewById(view, 2131362642) as TextInputLayout?
                                                            if (phoneLayout != null) {
                                                                missingId = 2131362645
                                                                val bioLayout =
                                                                    ChildViews.findChildViewById(view, 2131362645) as TextInputLayout?
                                                                if (bioLayout != null) {
                                                                    missingId = 2131362649
                                                                    val websiteLayout =
                                                                        ChildViews.findChildViewById(view, 2131362649) as TextInputLayout?
                                                                    if (websiteLayout != null) {
                                                                        missingId = 2131362650
                                                                        val locationLayout =
                                                                            ChildViews.findChildViewById(view, 2131362650) as TextInputLayout?
                                                                        if (locationLayout != null) {
                                                                            missingId = 2131362693
                                                                            val sectionTitle =
                                                                                ChildViews.findChildViewById(view, 2131362693) as TextView?
                                                                            if (sectionTitle != null) {
                                                                                missingId = 2131362694
                                                                                val sectionSubtitle =
                                                                                    ChildViews.findChildViewById(view, 2131362694) as TextView?
                                                                                if (sectionSubtitle != null) {
                                                                                    missingId = 2131362750
                                                                                    val footerText =
                                                                                        ChildViews.findChildViewById(view, 2131362750) as TextView?
                                                                                    if (footerText != null) {
                                                                                        missingId = 2131362751
                                                                                        if ((ChildViews.findChildViewById(view, 2131362751) as TextView?) != null) {
                                                                                            // The argument order must match ProfileEditBinding's
                                                                                            // constructor. Many arguments share a type
                                                                                            // (TextInputEditText, TextInputLayout, TextView), so
                                                                                            // a swapped pair would still compile but bind the
                                                                                            // wrong view.
                                                                                            return ProfileEditBinding(
                                                                                                root, titleText, saveButton, cardView,
                                                                                                nameInput, emailInput, phoneInput, bioInput,
                                                                                                websiteInput, locationInput,
                                                                                                tilConfirmPassword, emailLayout, phoneLayout,
                                                                                                bioLayout, websiteLayout, locationLayout,
                                                                                                sectionTitle, sectionSubtitle, footerText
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
        }
        // Reached only when a lookup returned null. The resource name tells which required view is
        // missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // ---------------- Lifecycle ----------------

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so the title matches lastError as it stands when the
        // fragment comes back to the front.
        updateSubmitButton()
    }

    // ---------------- Setup ----------------

    override fun setupViews() = with(binding) {
        // Runs before any watcher is attached, so prefix, flag and city hint are already set when
        // the user starts typing.
        bindCountry()

        // The integer given to each shared listener class selects its behaviour. Each code must
        // stay paired with its view: watchers use codes 0 to 5, and click listeners use 0 to 2.
        cardView.setOnClickListener(SignupClickListener(this@SignupFragment, 2))
        phoneInput.addTextChangedListener(SignupTextWatcher(this@SignupFragment, 0))
        bioInput.addTextChangedListener(SignupTextWatcher(this@SignupFragment, 1))
        emailInput.addTextChangedListener(SignupTextWatcher(this@SignupFragment, 2))
        locationInput.addTextChangedListener(SignupTextWatcher(this@SignupFragment, 3))
        websiteInput.addTextChangedListener(SignupTextWatcher(this@SignupFragment, 4))
        nameInput.addTextChangedListener(SignupTextWatcher(this@SignupFragment, 5))

        // First pass before any typing. With an empty password the footer shows 0 out of 8 in the
        // hint colour.
        updatePasswordStrength()
        updateSubmitButton()
        // titleText and saveButton share SignupClickListener, told apart by codes 0 and 1.
        binding.titleText.setOnClickListener(SignupClickListener(this@SignupFragment, 0))
        binding.saveButton.setOnClickListener(SignupClickListener(this@SignupFragment, 1))
    }

    override fun observeViewModel() {
        // Collected for as long as collectIn keeps the collection alive. SignupStateCollector
        // receives each loadState value.
        collectFlow(viewModel.loadState) { SignupStateCollector(this)(it) }
    }

    fun bindCountry() {
        binding.sectionSubtitle.text = country.flagEmoji
        binding.sectionTitle.text = "+${country.dialCode}"
        // Only the ISO code "PK" gets the Pakistan-specific city hint. Every other country falls
        // back to the generic city hint.
        binding.locationInput.hint = if (country.iso2 == "PK")
            getString(R.string.city_in_pakistan)
        else
            getString(R.string.city)
    }

    // ---------------- Password logic ----------------

    fun updatePasswordStrength() {
        // A null Editable is read as an empty string, which selects the hint colour below.
        val password = binding.websiteInput.text?.toString() ?: ""
        val minLength = 8
        val strongColorRes = R.color.smoke_limit
        val weakColorRes = R.color.password_weak
        val hintColorRes = R.color.smoke_black_text_hint

        // The first format argument is capped at minLength. A 12-character password passes 8 and
        // 8, and a 5-character one passes 5 and 8.
        binding.footerText.text =
            getString(R.string.password_strength, password.length.coerceAtMost(minLength), minLength)

        // The empty case is checked first, so an empty field shows the neutral hint colour rather
        // than the weak colour.
        val colorRes = when {
            password.isEmpty() -> hintColorRes
            password.isStrongPassword() -> strongColorRes
            else -> weakColorRes
        }

        binding.footerText.setTextColor(requireContext().getColor(colorRes))
    }

    /**
     * Needs at least 8 characters plus one upper-case letter, one lower-case letter and one digit.
     * For example, "Passw0rd" passes and "password1" fails for lack of upper case. This 8 must
     * stay equal to minLength above, or the counter and the colour disagree. The Char checks are
     * Unicode-aware, so non-ASCII letters count.
     */
    private fun String.isStrongPassword(): Boolean =
        length >= 8 && any { it.isUpperCase() } && any { it.isLowerCase() } && any { it.isDigit() }

    // ---------------- UI helpers ----------------

    fun updateSubmitButton() {
        // A null, empty or whitespace-only lastError all count as no error.
        val hasError = !viewModel.lastError.isNullOrBlank()
        // With an error, the title shows continue_onboarding in smoke_limit. Otherwise it shows
        // continue_button in the hint colour.
        val resId = if (hasError) R.string.continue_onboarding else R.string.continue_button

        binding.titleText.text = getString(resId)

        binding.titleText.setTextColor(
            requireContext().getColor(
                if (hasError) R.color.smoke_limit else R.color.smoke_black_text_hint
            )
        )
    }

    /**
     * Compares nameInput text against websiteInput text. The flag given to t5_2.b is true only
     * when the confirmation is non-empty and differs, so an empty confirmation never counts as a
     * mismatch. For example, "abc" against "abd" gives true, and "" against "abd" gives false.
     */
    fun updatePasswordMatchError() = with(binding) {
        val p1 = websiteInput.text?.toString() ?: ""
        val p2 = nameInput.text?.toString() ?: ""

        t5_2.a(nameLayout, true)
        t5_2.b(nameLayout, p2.isNotEmpty() && p2 != p1)
    }
}
