/*
 * Copies a RewardsUiState onto the fragment's views and hands the check-in days and earn-points
 * tasks to the fragment's two list adapters. It reads the fragment's binding afresh on every call
 * and writes each view every time, so a single call fully reflects the state it is given.
 */
package app.rewards2

import android.view.View
import com.google.android.material.internal.v_2
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment

class RewardsStateRenderer(
    private val fragment: RewardsFragment
) {
    suspend fun render(uiState: RewardsUiState) {
        val binding = fragment.binding
        // A blank tier name falls back to the generic member string, so the header is never left
        // empty.
        binding.dateText.text =
            uiState.tierDisplayName.ifBlank { fragment.getString(R.string.tier_member) }
        binding.avatarImage.setImageResource(uiState.tierIcon)
        binding.greetingText.text = fragment.getString(
            R.string.str_points_to_target,
            uiState.pointsToNextTier,
            uiState.nextTierName
        )
        binding.countText.text = fragment.getString(
            R.string.str_reward_points_value,
            uiState.rewardPoints,
            uiState.nextTierTarget
        )
        binding.syncBar.progress = uiState.tierProgressPercent
        // The claimed-today header is shown only when hasClaimedToday is true. Its text is set
        // only then, so a hidden header keeps its last text.
        binding.headerLayout.visibility =
            if (uiState.hasClaimedToday) View.VISIBLE else View.GONE
        if (uiState.hasClaimedToday) {
            binding.titleText.text =
                fragment.getString(R.string.str_points_today, uiState.lastAwardedPoints)
        }

        // The callback runs once the new list has been applied
        fragment.dailyCheckInAdapter.submitList(uiState.checkInDays, v_2(3, fragment))

        val earnTasks = uiState.earnPointsTasks
        val hasEarnTasks = earnTasks.isNotEmpty()
        binding.subtitleText.visibility = if (hasEarnTasks) View.VISIBLE else View.GONE
        binding.feedList.visibility = if (hasEarnTasks) View.VISIBLE else View.GONE
        fragment.earnPointsTaskAdapter.submitList(earnTasks)

        binding.loadingBar.visibility =
            if (uiState.isClaiming) View.VISIBLE else View.GONE

    }
}
