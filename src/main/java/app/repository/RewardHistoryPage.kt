/*
 * One page of reward history records, with a total and nullable reward points.
 */
package app.repository

data class RewardHistoryPage(
    val records: List<RewardHistoryDto>,
    val total: Int,
    val rewardPoints: Int?
)
