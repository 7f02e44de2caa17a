/*
 * One page of reward history records, with a total and nullable reward points.
 */
package app.repository

import com.valtanix.myrealme.data.model.response.RewardHistoryDto

data class RewardHistoryPage(
    val records: List<RewardHistoryDto>,
    val total: Int,
    val rewardPoints: Int?
)
