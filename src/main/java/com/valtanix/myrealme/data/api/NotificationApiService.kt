/*
 * Declares the Retrofit endpoints for notifications: a paged list, the unread count, marking all
 * as read, and registering or removing an FCM push token. Registration sends the token in a JSON
 * body, while removal puts it in the path. There Retrofit URL-encodes it, so a slash in the token
 * stays inside one path segment.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.request.FcmTokenRequest
import com.valtanix.myrealme.data.model.response.FcmTokenResponse
import com.valtanix.myrealme.data.model.response.NotificationListResponse
import com.valtanix.myrealme.data.model.response.NotificationUnreadCountResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApiService {

    @GET("app/notifications")
    suspend fun getNotifications(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<NotificationListResponse>

    @GET("app/notifications/unread-count")
    suspend fun getUnreadCount(): Response<NotificationUnreadCountResponse>

    /**
     * A PATCH with no body; the result is read only through the Response status and ResponseBody.
     */
    @PATCH("app/notifications/read-all")
    suspend fun markAllRead(): Response<ResponseBody>

    @POST("app/notifications/fcm-token")
    suspend fun registerFcmToken(@Body body: FcmTokenRequest): Response<FcmTokenResponse>

    /**
     * The same token string sent to registerFcmToken has to be passed here to remove that
     * registration.
     */
    @DELETE("app/notifications/fcm-token/{token}")
    suspend fun unregisterFcmToken(@Path("token") token: String): Response<ResponseBody>
}
