/*
 * Fetches the current user via getMe, sending the trimmed device model, which is empty if null.
 */
package app.repository

import android.os.Build

class GetMeContinuation(
    private val repository: AuthRepository
) {
    suspend operator fun invoke() =
        repository.apiService.getMe(deviceModel = Build.MODEL.orEmpty().trim())
}
