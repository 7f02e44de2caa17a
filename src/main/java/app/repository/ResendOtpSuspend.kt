/*
 * Sends a resend-OTP request for the given contact, trimming surrounding whitespace first.
 */
package app.repository

import com.valtanix.myrealme.data.api.AuthApiService
import com.valtanix.myrealme.data.model.request.ResendOtpRequest

internal suspend fun resendOtp(apiService: AuthApiService, contact: String) =
    apiService.resendOtp(ResendOtpRequest(contact.trim()))
