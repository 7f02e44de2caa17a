/*
 * Declares the Retrofit endpoints for rewards: config, paged redemption history, QR code
 * generation, tier benefits, tier ranges, and daily and per-event claims. getRewardsConfig and
 * getRanges are typed as ResponseBody rather than a specific model. The claim calls are POSTs with
 * no body, so the only input is the path.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.request.GenerateQrCodeRequest
import com.valtanix.myrealme.data.model.response.DailyClaimResponse
import com.valtanix.myrealme.data.model.response.EventClaimResponse
import com.valtanix.myrealme.data.model.response.GenerateQrCodeResponse
import com.valtanix.myrealme.data.model.response.RewardHistoryListResponse
import com.valtanix.myrealme.data.model.response.TierBenefitDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardsApiService {

    @GET("app/rewards/config")
    suspend fun getRewardsConfig(): Response<ResponseBody>

    @GET("app/rewards/history")
    suspend fun getRedemptionHistory(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<RewardHistoryListResponse>

    @POST("app/rewards/qr-code/generate")
    suspend fun generateQrCode(
        @Body request: GenerateQrCodeRequest,
    ): Response<GenerateQrCodeResponse>

    @GET("app/rewards/tier-benefits")
    suspend fun getTierBenefits(): Response<List<TierBenefitDto>>

    /**
     * This call reads app/tiers, outside the rewards path prefix, although it is declared with the
     * reward calls.
     */
    @GET("app/tiers")
    suspend fun getRanges(): Response<ResponseBody>

    /**
     * Sends no body or parameters; the result is either DailyClaimResponse or a non-successful
     * Response status.
     */
    @POST("app/rewards/daily-claim")
    suspend fun claimDailyReward(): Response<DailyClaimResponse>

    /**
     * The eventId goes into the path, URL-encoded, and the reply parses as EventClaimResponse.
     */
    @POST("app/rewards/event-claim/{eventId}")
    suspend fun claimEventViewReward(
        @Path("eventId") eventId: String,
    ): Response<EventClaimResponse>
}
