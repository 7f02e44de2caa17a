/*
 * Declares the Retrofit endpoints for the community area: paged topics and posts, likes, paged
 * comments, image upload, post creation and deletion. Every list call pages with skip/limit
 * offsets, so the next page's skip is the previous skip plus the count received. For example, skip
 * 20 with limit 20 asks for the 21st to 40th items. Image upload is a separate multipart call,
 * apart from createPost, which sends only a JSON body.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.request.CreateCommunityCommentRequest
import com.valtanix.myrealme.data.model.request.CreateCommunityPostRequest
import com.valtanix.myrealme.data.model.response.CommunityCommentDto
import com.valtanix.myrealme.data.model.response.CommunityCommentsListResponse
import com.valtanix.myrealme.data.model.response.CommunityLikeResponse
import com.valtanix.myrealme.data.model.response.CommunityPostDto
import com.valtanix.myrealme.data.model.response.CommunityPostImageUploadResponse
import com.valtanix.myrealme.data.model.response.CommunityPostListResponse
import com.valtanix.myrealme.data.model.response.CommunityTopicListResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CommunityApiService {

    @GET("app/community/topics")
    suspend fun getTopics(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<CommunityTopicListResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null topicId sends no
     * topic_id parameter at all.
     */
    @GET("app/community/posts")
    suspend fun getPosts(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("topic_id") topicId: String?,
    ): Response<CommunityPostListResponse>

    /**
     * Retrofit URL-encodes postId into the path, so a slash or space in an id cannot change the
     * route.
     */
    @POST("app/community/posts/{postId}/like")
    suspend fun likePost(
        @Path("postId") postId: String,
    ): Response<CommunityLikeResponse>

    @GET("app/community/posts/{postId}/comments")
    suspend fun getPostComments(
        @Path("postId") postId: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<CommunityCommentsListResponse>

    @POST("app/community/posts/{postId}/comments")
    suspend fun postComment(
        @Path("postId") postId: String,
        @Body request: CreateCommunityCommentRequest,
    ): Response<CommunityCommentDto>

    @Multipart
    @POST("app/community/posts/upload-image")
    suspend fun uploadPostImage(
        @Part image: MultipartBody.Part,
    ): Response<CommunityPostImageUploadResponse>

    @POST("app/community/posts")
    suspend fun createPost(
        @Body request: CreateCommunityPostRequest,
    ): Response<CommunityPostDto>

    /**
     * The reply is typed as ResponseBody rather than a post DTO, and the Response status tells
     * whether the delete succeeded.
     */
    @DELETE("app/community/posts/{postId}")
    suspend fun deletePost(
        @Path("postId") postId: String,
    ): Response<ResponseBody>
}
