/*
 * Forwards a caller-built profile update request to the auth service unchanged, with no trimming.
 */
package app.repository

import com.valtanix.myrealme.data.api.AuthApiService
import com.valtanix.myrealme.data.model.request.UpdateProfileRequest

internal suspend fun updateProfile(apiService: AuthApiService, request: UpdateProfileRequest) =
    apiService.updateProfile(request)
