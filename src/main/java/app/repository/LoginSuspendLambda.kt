/*
 * Sends a login request through the repository's API service when invoked.
 */
package app.repository

import com.valtanix.myrealme.data.model.request.LoginRequest

class LoginSuspendLambda(
    private val repository: AuthRepository,
    private val username: String,
    private val password: String,
    private val fcmToken: String
) {
    /**
     * The username is trimmed but the password is sent as typed, and a blank token is sent as
     * null.
     */
    suspend operator fun invoke() =
        repository.apiService.login(
            LoginRequest(
                email = username.trim(),
                password = password,
                deviceSecureId = fcmToken.takeUnless { it.isBlank() },
                deviceMake = "Examplebrand"
            )
        )
}
