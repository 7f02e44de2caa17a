/*
 * The call TierViewModel hands to RewardsRepository.safeApiCall: fetches the tier benefits table
 * through the repository's rewards API.
 */
package app.repository

import com.valtanix.myrealme.data.model.response.TierBenefitDto
import retrofit2.Response

class GetTierBenefitsAction(
    private val repository: RewardsRepository
) : suspend () -> Response<List<TierBenefitDto>> {

    override suspend fun invoke(): Response<List<TierBenefitDto>> =
        repository.rewardsApiService.getTierBenefits()
}
