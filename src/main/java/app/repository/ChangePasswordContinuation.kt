/*
 * Holds the current and new passwords until invoked. It then builds a ChangePasswordRequest and
 * sends it through the auth repository's apiService, returning the raw call result untyped.
 */
package app.repository

import com.valtanix.myrealme.data.model.request.ChangePasswordRequest

class ChangePasswordContinuation(
    private val currentPassword: String,
    private val newPassword: String,
    private val repository: AuthRepository
) {
    suspend operator fun invoke(): retrofit2.Response<com.valtanix.myrealme.data.model.response.ChangePasswordResponse> {
        val request = ChangePasswordRequest(
            currentPassword,
            newPassword
        )
        return repository.apiService.changePassword(request)
    }
}
