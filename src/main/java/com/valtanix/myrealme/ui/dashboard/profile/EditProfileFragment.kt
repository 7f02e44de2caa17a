/*
 * Edits the user's profile in a scrolling form and uploads a new avatar picked from the system
 * photo picker. createBinding checks that every required view exists, and setupViews configures
 * the form. It pads the scroll view for the keyboard and navigation bar, makes the gender and
 * country code fields selectable only, scrolls focused fields into view, and routes the back,
 * retry, submit and avatar actions. observeState drives the two progress bars from three
 * view-model flows. The country picker bottom sheet reports its choice through a callback that
 * fills the country code field and stores selectedCountry.
 */
package com.valtanix.myrealme.ui.dashboard.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.auth.listeners.ItemListFragment as CountryCodePickerBottomSheet
import app.auth.listeners.FragmentCallback
import app.auth.listeners.MultiFocusListener
import app.community.ForwardingCallback
import app.listeners.FocusChangeListener
import app.profile.EditFieldWatcher
import app.profile.EditProfileClickListener
import app.profile.EditProfileErrorCollector
import app.profile.EditProfileResultCollector
import app.profile.EditProfileStateCollector
import app.core.CountryDialCode
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FormBinding
import extensions.observe
import app.profile.HiltEditProfileFragment
import app.profile.ProfileViewModel

@AndroidEntryPoint
class EditProfileFragment : HiltEditProfileFragment<FormBinding>() {

    var isPickerShown = false
    // Set once EditProfileStateCollector has written the stored profile into the inputs.
    var isFormPopulated = false
    /**
     * Null until a country is chosen in the picker sheet; showCountryPicker's callback is the only
     * place in this class that sets it.
     */
    var selectedCountry: CountryDialCode? = null

    val viewModel: ProfileViewModel by viewModels()
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. A cancelled pick delivers a null uri, which is ignored.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ForwardingCallback(1, this))

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FormBinding {
        val view = inflater.inflate(2131558469, container, false)
        // Holds the id of the first required view that could not be found
        var missingId = 2131361929
        // Same lookup pattern as before: each missing view exits to the throw with missingId
        // naming it. Some text input layouts are only checked for presence and are not passed into
        // FormBinding.
        run {
            val backButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361929) ?: return@run
            missingId = 2131361931
            val editAvatarButton = ViewBindings.findChildViewById<ImageButton>(view, 2131361931) ?: return@run
            missingId = 2131361965
            val submitButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361965) ?: return@run
            missingId = 2131362093
            val addressInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362093) ?: return@run
            missingId = 2131362094
            val ageInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362094) ?: return@run
            missingId = 2131362095
            val cityInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362095) ?: return@run
            missingId = 2131362099
            val countryCodeInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362099) ?: return@run
            missingId = 2131362101
            val emailInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362101) ?: return@run
            missingId = 2131362102
            val genderDropdown = ViewBindings.findChildViewById<AutoCompleteTextView>(view, 2131362102) ?: return@run
            missingId = 2131362103
            val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362103) ?: return@run
            missingId = 2131362104
            val phoneInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362104) ?: return@run
            missingId = 2131362116
            val zipInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362116) ?: return@run
            missingId = 2131362233
            val avatarView = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362233) ?: return@run
            missingId = 2131362441
            val avatarProgress = ViewBindings.findChildViewById<ProgressBar>(view, 2131362441) ?: return@run
            missingId = 2131362460
            val saveProgress = ViewBindings.findChildViewById<ProgressBar>(view, 2131362460) ?: return@run
            missingId = 2131362526
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, 2131362526) ?: return@run
            missingId = 2131362636
            // The result is discarded, but the view must still exist or binding creation fails.
            ViewBindings.findChildViewById<TextInputLayout>(view, 2131362636) ?: return@run
            missingId = 2131362637
            val ageLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362637) ?: return@run
            missingId = 2131362638
            ViewBindings.findChildViewById<TextInputLayout>(view, 2131362638) ?: return@run
            missingId = 2131362640
            val countryCodeLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362640) ?: return@run
            missingId = 2131362642
            val emailLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362642) ?: return@run
            missingId = 2131362643
            ViewBindings.findChildViewById<TextInputLayout>(view, 2131362643) ?: return@run
            missingId = 2131362644
            ViewBindings.findChildViewById<TextInputLayout>(view, 2131362644) ?: return@run
            missingId = 2131362645
            val phoneLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131362645) ?: return@run
            missingId = 2131362650
            ViewBindings.findChildViewById<TextInputLayout>(view, 2131362650) ?: return@run
            missingId = 2131362682
            val errorView = ViewBindings.findChildViewById<TextView>(view, 2131362682) ?: return@run
            missingId = 2131362860
            val spacerView = ViewBindings.findChildViewById<View>(view, 2131362860) ?: return@run
            return FormBinding(
                view as LinearLayout, backButton, editAvatarButton, submitButton,
                addressInput, ageInput, cityInput, countryCodeInput, emailInput,
                genderDropdown, nameInput, phoneInput, zipInput, avatarView,
                avatarProgress, saveProgress, scrollView, ageLayout,
                countryCodeLayout, emailLayout, phoneLayout, errorView, spacerView
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        val scrollView = binding.scrollView
        // Captured once so each insets pass adds to the original padding instead of stacking.
        // Example: base 16 plus a 300 keyboard inset gives 316, and when the keyboard closes with
        // a 48 navigation bar the padding becomes 64, not 364.
        val initialPaddingBottom = scrollView.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bottomInset = insets.getInsets(
                WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()
            ).bottom
            scrollView.setPadding(
                scrollView.paddingLeft,
                scrollView.paddingTop,
                scrollView.paddingRight,
                initialPaddingBottom + bottomInset
            )
            // Returned unconsumed so the rest of the view tree still receives these insets.
            insets
        }
        // Requests a fresh dispatch so the listener runs with the current insets, even if they
        // were already delivered before it was set.
        ViewCompat.requestApplyInsets(binding.root)

        val genderOptions = resources.getStringArray(2130903040)
        val dropdownAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            genderOptions
        )

        binding.countryDropdown.setAdapter(dropdownAdapter)
        // Without a key listener, typing cannot change the field, so its value comes only from the
        // dropdown list.
        binding.countryDropdown.keyListener = null
        binding.countryDropdown.setOnClickListener(EditProfileClickListener(this, 1))
        // Opening on focus as well as on click also shows the list when focus arrives without a
        // tap.
        binding.countryDropdown.onFocusChangeListener = FocusChangeListener(3, this)

        // Typed input is blocked here too, so the country code is set only by the picker's
        // callback.
        binding.addressInput.keyListener = null
        binding.addressInput.setOnClickListener(EditProfileClickListener(this, 6))

        binding.emailLayout.setEndIconOnClickListener(EditProfileClickListener(this, 7))

        val focusScrollView = binding.scrollView
        val inputs = listOf(
            binding.emailInput,
            binding.phoneInput,
            binding.nameInput,
            binding.zipInput,
            binding.noteInput,
            binding.cityInput,
            binding.extraInput
        )
        for (input in inputs) {
            // The scroll is posted so it runs after the current focus change is handled, and its
            // target is the focused view's top as reported by its parent.
            input.onFocusChangeListener = MultiFocusListener(this, 2, focusScrollView)
        }

        // Any edit clears the validation error on the matching layout, so a stale message does not
        // stay up after the user corrects the field.
        binding.cityInput.addTextChangedListener(EditFieldWatcher(this, 0))
        binding.noteInput.addTextChangedListener(EditFieldWatcher(this, 1))
        binding.emailInput.addTextChangedListener(EditFieldWatcher(this, 2))

        binding.backButton.setOnClickListener(EditProfileClickListener(this, 0))
        binding.avatarView.setOnClickListener(EditProfileClickListener(this, 2))
        binding.menuButton.setOnClickListener(EditProfileClickListener(this, 3))
        binding.errorView.setOnClickListener(EditProfileClickListener(this, 4))
        binding.submitButton.setOnClickListener(EditProfileClickListener(this, 5))
    }

    override fun observeState() {
        // The form state fills the inputs once and drives the avatar and save progress; each
        // upload or save result is shown once and then cleared.
        observe(profileViewModel().profile, EditProfileStateCollector(this))
        observe(profileViewModel().imageUploadStateFlow, EditProfileResultCollector(this))
        observe(profileViewModel().updateStateFlow, EditProfileErrorCollector(this))
    }

    /**
     * Every shown read goes to the same by-viewModels instance as the viewModel field.
     */
    fun profileViewModel(): ProfileViewModel = viewModel

    /**
     * Scrolls the country code field into view and then opens a fresh picker sheet whose callback
     * fills the field.
     */
    fun showCountryPicker() {
        t5_2.a(binding.emailLayout, false)
        val scrollView = binding.scrollView
        val countryCodeInput = binding.addressInput
        // Bring the country code field into view
        scrollView.post {
            val loc = IntArray(2)
            countryCodeInput.getLocationInWindow(loc)
            val scrollLoc = IntArray(2)
            scrollView.getLocationInWindow(scrollLoc)
            // Places the field one third of the way down the scroll view. Example: scrollY 200,
            // field at window y 900, scroll view at 100, height 1200 gives 200 + 800 − 400 = 600.
            // Near the top the result can go below zero, for example 0 + 200 − 400 = −200, and
            // coerceAtLeast clamps it to 0.
            val target =
                scrollView.scrollY + (loc[1] - scrollLoc[1]) - scrollView.height / 3
            scrollView.smoothScrollTo(0, target.coerceAtLeast(0))
        }
        val fragmentManager = childFragmentManager
        // Showing a dialog fragment after the manager has saved its state throws
        // IllegalStateException. In that case, or once the manager is destroyed, the tap only
        // scrolls.
        if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
            (fragmentManager.findFragmentByTag("CountryCodePickerBottomSheet") as? CountryCodePickerBottomSheet)
                ?.dismissAllowingStateLoss()
            val sheet = CountryCodePickerBottomSheet()
            sheet.viewModel = FragmentCallback(10, this)
            sheet.show(fragmentManager, "CountryCodePickerBottomSheet")
        }
    }

    fun pickAvatar() {
        // Reads the current profile state so a new pick cannot start while an avatar upload is
        // still running.
        if (profileViewModel().profile.value.isUploadingAvatar) {
            return
        }
        pickImageLauncher.launch(
            PickVisualMediaRequest(
                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    companion object {
        // The binding of a fragment whose view exists (its listeners and collectors run only then).
        @JvmStatic
        fun requireBinding(fragment: EditProfileFragment): FormBinding = fragment.binding

        // Parses an age between 1 and 120; null, blank, invalid or out-of-range text gives null
        @JvmStatic
        fun parseAge(text: String?): Int? {
            val trimmed = text?.trim() ?: ""
            if (trimmed.isBlank()) {
                return null
            }
            // Examples: " 42 " gives 42, "0" and "121" are out of range and give null, and "4x"
            // fails toIntOrNull and gives null.
            return trimmed.toIntOrNull()?.takeIf { it in 1..120 }
        }
    }
}
