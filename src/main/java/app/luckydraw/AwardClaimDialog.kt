/*
 * Shows a dialog form where the user enters contact and address details to claim a lucky-draw
 * award, with a progress bar for how complete the profile is. setupViews reads the award id and
 * starting percentage from the arguments, attaches focus, text and click listeners, and collects
 * two view-model flows. Each profile emission is stored in callback and triggers
 * refreshCompletion, which passes the trimmed field texts to ProfileCompletion.calculate and shows
 * the result. The save button hands the award id to DispatchingClickListener, and the dialog
 * dismisses itself once claimCompleted emits true.
 */
package app.luckydraw

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.auth.listeners.ClickDispatcher
import app.auth.listeners.DispatchingClickListener
import app.di2.ProfileCompletion
import app.listeners.FocusChangeListener
import app.ui.binding.ProfileFormBinding
import app.userdata.UserProfile2
import com.google.android.gms.internal.mlkit_vision_barcode.D5_2
import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valtanix.myrealme.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AwardClaimDialog : ViewBindingFragment<ProfileFormBinding>() {
    val viewModel: LuckyDrawViewModel by activityViewModels()

    /**
     * Holds the latest profile from viewModel.profile; while it is null, refreshCompletion does
     * nothing.
     */
    var callback: UserProfile2? = null

    private var lastPercent: Int = -1

    private var layoutListener: KeyboardPaddingListener? = null
    /**
     * Both paddings are captured before the keyboard listener is registered, so they hold the
     * values the layout had when inflated.
     */
    internal var scrollPaddingBottom: Int = 0
    internal var buttonPaddingBottom: Int = 0

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ProfileFormBinding = ProfileFormBinding.inflate(inflater, parent, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val metrics = resources.displayMetrics
            // Sizes the window from the screen, e.g. 1080x2400 pixels gives 993x2112 after the
            // Float-to-Int truncation.
            val width = (metrics.widthPixels * 0.92f).toInt()
            val height = (metrics.heightPixels * 0.88f).toInt()
            window.setLayout(width, height)
            // ADJUST_RESIZE lets the window shrink when the keyboard opens, and STATE_HIDDEN keeps
            // the keyboard closed when the dialog first appears.
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
    }

    override fun onDestroyView() {
        // The listener is removed before super.onDestroyView while the binding can still be
        // reached, and only on a live observer, because removing from a dead one throws.
        layoutListener?.let { listener ->
            val observer = binding.rootLayout.viewTreeObserver
            if (observer.isAlive) observer.removeOnGlobalLayoutListener(listener)
        }
        layoutListener = null
        super.onDestroyView()
    }

    override fun bindViews() {
        isCancelable = true
        // With no arguments, the award id is empty and the starting percentage is 0.
        val awardId = arguments?.getString(ARG_AWARD_ID).orEmpty()
        val initialPercent = arguments?.getInt(ARG_PERCENT, 0) ?: 0

        setAwardPercent(initialPercent)

        binding.avatarView.setOnClickListener(DispatchingClickListener(11, this))

        scrollPaddingBottom = binding.rootLayout.paddingBottom
        buttonPaddingBottom = binding.scrollView.paddingBottom

        KeyboardPaddingListener(this).also {
            layoutListener = it
            binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        setupInputFocusListeners()
        setupInputErrorClearing()

        // Both collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and cannot touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.profile.collect { profile ->
                callback = profile
                refreshCompletion()
            }
        }

        // The form starts from the stored profile; the claim's progress, errors and end are
        // collected while the view is started.
        viewLifecycleOwner.lifecycleScope.launch(block = ProfileUiUpdater(this))
        viewLifecycleOwner.lifecycleScope.launch { CollectStartedCoroutine(this@AwardClaimDialog).execute() }

        binding.saveButton.setOnClickListener(ClickDispatcher(this, 6, awardId))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.claimCompleted.collect { completed ->
                if (completed) dismiss()
            }
        }
    }

    private fun setupInputFocusListeners() {
        arrayOf(
            binding.phoneInput,
            binding.addressInput,
            binding.zipInput,
            binding.cityInput,
            binding.stateInput,
            binding.firstNameInput,
            binding.notesInput,
            binding.countryInput,
            binding.lastNameInput
        ).forEach { input ->
            input.setOnFocusChangeListener(FocusChangeListener(this))
        }
    }

    private fun setupInputErrorClearing() {
        arrayOf(
            binding.phoneInput to binding.phoneLayout,
            binding.addressInput to binding.addressLayout,
            binding.zipInput to binding.stateLayout,
            binding.cityInput to binding.cityLayout,
            binding.firstNameInput to binding.firstNameLayout,
            binding.notesInput to binding.countryLayout,
            binding.countryInput to binding.zipLayout,
            binding.lastNameInput to binding.lastNameLayout
        ).forEach { (input, layout) ->
            input.addTextChangedListener(ErrorClearingWatcher(this, layout))
        }
    }

    // Recomputes the completion percentage from the current form values; no-op until a profile is known.
    fun refreshCompletion() {
        // Returns early until the first profile has been collected, so edits made before then do
        // not change the progress.
        val profile = callback ?: return
        setAwardPercent(
            ProfileCompletion.filledPercent(
                profile,
                textOf(binding.phoneInput),
                textOf(binding.addressInput),
                textOf(binding.zipInput),
                textOf(binding.cityInput),
                textOf(binding.firstNameInput),
                textOf(binding.notesInput),
                textOf(binding.countryInput),
                textOf(binding.lastNameInput)
            )
        )
    }

    private fun setAwardPercent(percent: Int) {
        val clamped = D5_2.b(percent, 100)
        // A result of 100 or more shows the completed text; anything lower is shown as a
        // percentage in the status text and also set on the progress bar.
        val statusMessage = if (clamped >= 100) {
            getString(R.string.luckydraw_complete_text)
        } else {
            getString(R.string.luckydraw_percent_filled, clamped)
        }
        binding.statusText.text = statusMessage
        binding.progressBar.progress = clamped
    }

    /**
     * Returns true only when the trimmed text is non-empty; a value of only spaces counts as empty
     * and shows the error message on the layout.
     */
    fun validateField(input: TextInputEditText, layout: TextInputLayout): Boolean {
        val length = textOf(input).length
        var valid = false
        if (length == 0) {
            val message = getString(2132017328)
            t5_2.c(layout, message)
        } else {
            // Clears both the error text and the error state so the layout goes back to its normal
            // look.
            layout.error = null
            layout.isErrorEnabled = false
            t5_2.a(layout, false)
            valid = true
        }
        return valid
    }

    companion object {
        const val ARG_AWARD_ID = "arg_award_id"
        const val ARG_PERCENT = "arg_percent"

        /**
         * A null text becomes an empty string, and trimming makes whitespace-only input count as
         * empty for validation and completion.
         */
        fun textOf(input: TextInputEditText): String =
            input.text?.toString()?.trim() ?: ""

        // The name the save click (ClickDispatcher kind 6) reads the form fields under.
        fun readTrimmedText(input: TextInputEditText): String = textOf(input)
    }
}
