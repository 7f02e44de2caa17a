/*
 * Immutable snapshot of everything the rewards screen draws. The defaults give an empty screen
 * with zero progress, no check-in days and no tasks, and copy() is used to flip isClaiming.
 */
package app.rewards2

import app.core.CheckInDay
import app.rewards.model.RewardEntry as EarnPointsTask

data class RewardsUiState(
    // Header
    val tierDisplayName: String = "",
    val tierIcon: Int = 0,

    // Points
    val rewardPoints: Int = 0,
    val pointsToNextTier: Int = 0,
    val nextTierName: String = "",
    val nextTierTarget: Int = 0,
    val tierProgressPercent: Int = 0,

    // Check-in
    val checkInDays: List<CheckInDay> = emptyList(),
    val hasClaimedToday: Boolean = false,
    val lastAwardedPoints: Int = 0,

    // Claiming
    val isClaiming: Boolean = false,

    // Earn points
    val earnPointsTasks: List<EarnPointsTask> = emptyList()
)
