/*
 * Declares one Retrofit call that pages through stores with skip/limit. Retrofit leaves out any
 * null search, lat or lon value from the query, so a call can send a text search, a position, both
 * or neither.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.response.StoreListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreApiService {

    @GET("app/stores")
    suspend fun getStores(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("search") search: String?,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
    ): Response<StoreListResponse>
}
