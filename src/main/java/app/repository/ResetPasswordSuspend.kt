/*
 * Wraps the identifier, OTP and new password unchanged into one ResetPasswordRequest and returns
 * whatever the service's resetPassword call yields, with no trimming or validation here.
 */
package app.repository

import com.valtanix.myrealme.data.api.AuthApiService
import com.valtanix.myrealme.data.model.request.ResetPasswordRequest

internal suspend fun resetPassword(
    apiService: AuthApiService,
    identifier: String,
    otp: String,
    newPassword: String
) =
    apiService.resetPassword(
        ResetPasswordRequest(
            email = identifier,
            otp = otp,
            newPassword = newPassword
        )
    )
