/*
 * Declares one Retrofit call that fetches the home feed as a HomeFeedResponse and takes no
 * parameters.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.response.HomeFeedResponse
import retrofit2.Response
import retrofit2.http.GET

interface HomeApiService {

    @GET("app/content/home")
    suspend fun homeFeed(): Response<HomeFeedResponse>
}
