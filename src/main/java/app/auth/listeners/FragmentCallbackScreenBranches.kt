/*
 * The FragmentCallback handler of a poll option row's vote tap, set apart because the built
 * PollOptionsAdapter has no pollId or onVote (its taps go through FragmentCallback kind 7 to
 * PollDetailFragment.onOptionSelected); this file stays out of the build.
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
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment
import app.di2.O2_2
import kotlinx.coroutines.flow.update

fun PollOptionsAdapter.onVoteOptionClicked(option: PollOptionItem) {
    // An empty or whitespace-only poll id drops the click.
    if (!pollId.isBlank()) {
        onVote(pollId, option.id)
    }
}

}
