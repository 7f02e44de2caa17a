/*
 * Declares the Retrofit endpoints for sign-up, OTP checks, login, password recovery, token
 * refresh, device identifiers, the current user, logout and profile edits. Each method is a
 * suspend call returning Retrofit's Response wrapper, so an HTTP error status arrives as a
 * non-successful Response rather than an exception, and callers must check isSuccessful before
 * reading the body; network failures still throw. Paths have no leading slash, so they resolve
 * relative to the base URL's path. signup, verifyOtp, login and refreshToken all parse the same
 * AuthResponse type.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.request.AddDeviceIdentifierRequest
import com.valtanix.myrealme.data.model.request.ChangePasswordRequest
import com.valtanix.myrealme.data.model.request.ForgotPasswordRequest
import com.valtanix.myrealme.data.model.request.LoginRequest
import com.valtanix.myrealme.data.model.request.RefreshTokenRequest
import com.valtanix.myrealme.data.model.request.ResendOtpRequest
import com.valtanix.myrealme.data.model.request.ResetPasswordRequest
import com.valtanix.myrealme.data.model.request.SignupRequest
import com.valtanix.myrealme.data.model.request.UpdateProfileRequest
import com.valtanix.myrealme.data.model.request.VerifyOtpRequest
import com.valtanix.myrealme.data.model.response.AddDeviceIdentifierResponse
import com.valtanix.myrealme.data.model.response.AuthResponse
import com.valtanix.myrealme.data.model.response.ChangePasswordResponse
import com.valtanix.myrealme.data.model.response.ForgotPasswordResponse
import com.valtanix.myrealme.data.model.response.LogoutResponse
import com.valtanix.myrealme.data.model.response.ProfileAvatarResponse
import com.valtanix.myrealme.data.model.response.ResendOtpResponse
import com.valtanix.myrealme.data.model.response.User
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface AuthApiService {

    @POST("app/auth/signup")
    suspend fun signup(@Body request: SignupRequest): Response<AuthResponse>

    @POST("app/auth/verify-otp")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest): Response<AuthResponse>

    @POST("app/auth/resend-otp")
    suspend fun resendOtp(@Body request: ResendOtpRequest): Response<ResendOtpResponse>

    @POST("app/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<AuthResponse>

    @POST("app/auth/forgot-password")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): Response<ForgotPasswordResponse>

    /**
     * Parses its reply as ForgotPasswordResponse, so both steps of password recovery share one
     * result type.
     */
    @POST("app/auth/reset-password")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<ForgotPasswordResponse>

    @POST("app/auth/add_device_identifier")
    suspend fun addDeviceIdentifier(
        @Body request: AddDeviceIdentifierRequest,
    ): Response<AddDeviceIdentifierResponse>

    /**
     * deviceModel is non-null, so the device_model query parameter is sent on every call with
     * whatever string the caller passes.
     */
    @GET("app/auth/me")
    suspend fun getMe(@Query("device_model") deviceModel: String): Response<User>

    /**
     * Takes no arguments and sends no request body.
     */
    @POST("app/auth/logout")
    suspend fun logout(): Response<LogoutResponse>

    @POST("app/auth/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): Response<AuthResponse>

    /**
     * Like the other calls, a rejected change comes back as a non-successful Response that the
     * caller must inspect.
     */
    @POST("app/auth/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<ChangePasswordResponse>

    @PUT("app/users/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): Response<User>

    @Multipart
    @POST("app/users/profile/avatar")
    suspend fun uploadProfileAvatar(
        @Part avatar: MultipartBody.Part,
    ): Response<ProfileAvatarResponse>
}
