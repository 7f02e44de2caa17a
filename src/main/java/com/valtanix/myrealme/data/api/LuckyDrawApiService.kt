/*
 * Declares the Retrofit endpoints for a lucky-draw campaign: its config, a spin, the award list, a
 * single award and submitting an address for an award. Config and the award list take the campaign
 * as the campaign_id query value. Single-award calls put award_id in the path instead. spin,
 * myAward and submitAddress all parse their reply as LuckyDrawAwardDto.
 */
package com.valtanix.myrealme.data.api

import com.google.gson.JsonElement
import com.valtanix.myrealme.data.model.response.LuckyDrawAddressRequest
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto
import com.valtanix.myrealme.data.model.response.LuckyDrawConfigResponse
import com.valtanix.myrealme.data.model.response.LuckyDrawSpinRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LuckyDrawApiService {

    @GET("app/lucky-draw/config")
    suspend fun getConfig(@Query("campaign_id") campaignId: String): Response<LuckyDrawConfigResponse>

    @POST("app/lucky-draw/spin")
    suspend fun spin(@Body request: LuckyDrawSpinRequest): Response<LuckyDrawAwardDto>

    @GET("app/lucky-draw/my-awards")
    suspend fun myAwards(@Query("campaign_id") campaignId: String): Response<JsonElement>

    @GET("app/lucky-draw/my-awards/{award_id}")
    suspend fun myAward(@Path("award_id") awardId: String): Response<LuckyDrawAwardDto>

    /**
     * Posts the address body for the award named in the path and parses the reply as
     * LuckyDrawAwardDto.
     */
    @POST("app/lucky-draw/award/{award_id}/address")
    suspend fun submitAddress(
        @Path("award_id") awardId: String,
        @Body request: LuckyDrawAddressRequest,
    ): Response<LuckyDrawAwardDto>
}
