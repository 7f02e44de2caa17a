/*
 * Declares the Retrofit endpoints for polls and surveys, which share one shape: a paged list with
 * skip/limit, a lookup by id, and one POST that submits an answer. For example, skip 0 with limit
 * 10 asks for the first ten items. Votes and survey submissions carry the id in the path and the
 * answer in a JSON body, so the two must refer to the same poll or survey.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.request.PollVoteRequest
import com.valtanix.myrealme.data.model.request.SurveySubmitRequest
import com.valtanix.myrealme.data.model.response.PollDto
import com.valtanix.myrealme.data.model.response.PollListResponse
import com.valtanix.myrealme.data.model.response.PollVoteResponse
import com.valtanix.myrealme.data.model.response.SurveyDto
import com.valtanix.myrealme.data.model.response.SurveyListResponse
import com.valtanix.myrealme.data.model.response.SurveySubmitResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PollApiService {

    @GET("app/polls")
    suspend fun getPolls(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<PollListResponse>

    @GET("app/polls/{pollId}")
    suspend fun getPollById(
        @Path("pollId") pollId: String,
    ): Response<PollDto>

    /**
     * If the server rejects a vote, that comes back as a non-successful Response, so callers check
     * isSuccessful before reading PollVoteResponse.
     */
    @POST("app/polls/{pollId}/vote")
    suspend fun votePoll(
        @Path("pollId") pollId: String,
        @Body request: PollVoteRequest,
    ): Response<PollVoteResponse>

    @GET("app/surveys")
    suspend fun getSurveys(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<SurveyListResponse>

    @GET("app/surveys/{surveyId}")
    suspend fun getSurveyById(
        @Path("surveyId") surveyId: String,
    ): Response<SurveyDto>

    /**
     * Sends SurveySubmitRequest as the body for the survey named in the path and parses the reply
     * as SurveySubmitResponse.
     */
    @POST("app/surveys/{surveyId}/submit")
    suspend fun submitSurvey(
        @Path("surveyId") surveyId: String,
        @Body request: SurveySubmitRequest,
    ): Response<SurveySubmitResponse>
}
