/*
 * Holds the callbacks that react to one UI event each on many screens. These callbacks open other
 * screens, update fields and views, launch view-model work, or return a scan result. Most work
 * through state that the owning screen already holds, such as selectedCountry, viewModel and
 * scanHandled. The QR scanner callback does the most work: it derives a promoter id from the
 * scanned text and returns it to the caller only once.
 */
package app.auth.listeners

import android.view.View
import app.core.CountryDialCode
import app.home.EventItem
import app.polls.PollItem
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.valtanix.myrealme.ui.auth.SignupFragment
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.core.RewardDay
import app.core.RewardDayStatus
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import kotlinx.coroutines.launch
import app.rewards2.ClaimDailyRewardAction

fun SignupFragment.onCountrySelected(country: CountryDialCode) {
    // The choice is stored before bindCountry and the field update run, so both run after the new
    // country is in place.
    this.country = country

    bindCountry()
    t5_2.a(binding.locationLayout, false)
}

fun PollsFragment.onPollClicked(poll: PollItem) {
    navigateToTarget(poll)
}

fun HomeFragment.onEventClicked(event: EventItem) {
    val eventId = event.id
    // An event with no id opens nothing.
    if (eventId != null) {
        findNavController().navigate(2131361857, bundleOf(Pair("eventId", eventId)), null)
    }
}

fun RewardsFragment.onDayClicked(day: RewardDay) {
    val rewards = viewModel
    // Only AVAILABLE days start a claim; tapping a day with any other status does nothing.
    if (day.status == RewardDayStatus.AVAILABLE) {
        rewards.viewModelScope.launch {
            ClaimDailyRewardAction(rewards, day).claim()
        }
    }
}
