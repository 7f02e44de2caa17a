/*
 * Claims the daily reward through the rewards service, passing no arguments and returning its
 * result.
 */
package app.repository

import com.valtanix.myrealme.data.api.RewardsApiService

internal suspend fun claimDailyReward(rewardsApi: RewardsApiService) = rewardsApi.claimDailyReward()
