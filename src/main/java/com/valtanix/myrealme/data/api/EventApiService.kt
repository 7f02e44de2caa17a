/*
 * Declares the Retrofit endpoints for events: a filtered paged list, a lookup by id, likes, and
 * paged comments with posting. Paging uses skip/limit offsets, so skip 10 with limit 10 asks for
 * items 11 to 20. Event ids go into the path, where Retrofit URL-encodes them.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.request.EventCommentRequest
import com.valtanix.myrealme.data.model.response.EventCommentDto
import com.valtanix.myrealme.data.model.response.EventCommentsListResponse
import com.valtanix.myrealme.data.model.response.EventDetailDto
import com.valtanix.myrealme.data.model.response.EventLikeResponse
import com.valtanix.myrealme.data.model.response.EventsListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApiService {

    /**
     * filterFlag is non-null, so the flag query parameter is sent on every request with whatever
     * string the caller passes.
     */
    @GET("app/events")
    suspend fun getEvents(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("flag") filterFlag: String,
    ): Response<EventsListResponse>

    @GET("app/events/{eventId}")
    suspend fun getEventById(
        @Path("eventId") eventId: String,
    ): Response<EventDetailDto>

    @POST("app/events/{eventId}/like")
    suspend fun likeEvent(
        @Path("eventId") eventId: String,
    ): Response<EventLikeResponse>

    @GET("app/events/{eventId}/comments")
    suspend fun getEventComments(
        @Path("eventId") eventId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<EventCommentsListResponse>

    /**
     * Posts an EventCommentRequest as the JSON body and parses the reply as one EventCommentDto.
     */
    @POST("app/events/{eventId}/comments")
    suspend fun postEventComment(
        @Path("eventId") eventId: String,
        @Body request: EventCommentRequest,
    ): Response<EventCommentDto>
}
