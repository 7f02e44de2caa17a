/*
 * Holds an award code and an address request until invoked. It then submits both through the lucky
 * draw repository's API.
 */
package app.repository

import com.valtanix.myrealme.data.model.response.LuckyDrawAddressRequest

class SubmitAddressContinuation(
    private val awardCode: String,
    private val request: LuckyDrawAddressRequest,
    private val repository: LuckyDrawRepository
) {
    suspend operator fun invoke() = repository.api.submitAddress(
        awardCode,
        request
    )
}
