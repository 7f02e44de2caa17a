/*
 * The FragmentCallback handlers of other screens (country picker dialog, notifications, polls,
 * products, profile, rewards, stores, community), set apart while those screens or
 * their members are missing; this file stays out of the build.
 */
package app.auth.listeners

import com.google.android.gms.internal.mlkit_vision_barcode.B5_2
import app.di2.A3_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.messaging.EventTarget
import app.messaging.LuckyDrawTarget
import app.messaging.PollTarget
import app.messaging.ProductTarget
import app.notifications.NotificationItem
import app.polls.PollOptionItem
import app.polls.adapter.PollOptionsAdapter
import com.valtanix.myrealme.ui.dashboard.community.PostImageFragment
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import app.di2.O2_2
import kotlinx.coroutines.flow.update

fun CountryPickerDialog.onCountryClicked(country: CountryDialCode) {
    // The listener, if one is set, receives the country before the dialog closes; with no listener
    // the dialog still closes.
    countryListener?.invoke(country)
    dismiss()
}

fun PostImageFragment.onImageLoaded(success: Boolean) {
    binding.progressImage.visibility = View.GONE

}

fun PollDetailFragment.onOptionSelected(option: PollOptionItem) {
    val pollViewModel = viewModel
    // MutableStateFlow.update may run this lambda more than once if the state changes during the
    // call, so markSelected can be evaluated repeatedly.
    pollViewModel.state.update { current ->
        // Only an open poll without a vote or a pending submission accepts a new choice
        if (current.isOpen && !current.hasVoted && !current.isSubmitting) {
            val optionId = option.id
            current.copy(
                options = pollViewModel.markSelected(current.options, optionId),
                selectedOptionId = optionId,
                hasSelection = true,
            )
        } else {
            // Returning the same state leaves the flow's value unchanged, so collectors see no new
            // emission.
            current
        }
    }
}

fun PollOptionsAdapter.onVoteOptionClicked(option: PollOptionItem) {
    // An empty or whitespace-only poll id drops the click.
    if (!pollId.isBlank()) {
        onVote(pollId, option.id)
    }
}

fun EditProfileFragment.onProfileCountrySelected(country: CountryDialCode) {
    selectedCountry = country
    // The field shows the dial code, while the full country object is kept in selectedCountry.
    binding.countryCode.setText(country.dialCode)
}
