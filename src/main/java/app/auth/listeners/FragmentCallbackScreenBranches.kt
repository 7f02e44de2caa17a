/*
 * The FragmentCallback handlers of other screens (country picker dialog, notifications, polls,
 * products, rewards, stores, community), set apart while those screens or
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

fun PollOptionsAdapter.onVoteOptionClicked(option: PollOptionItem) {
    // An empty or whitespace-only poll id drops the click.
    if (!pollId.isBlank()) {
        onVote(pollId, option.id)
    }
}

}
