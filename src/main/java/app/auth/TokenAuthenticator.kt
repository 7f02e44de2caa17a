/*
 * Handles 401 responses for OkHttp by refreshing the access token at most once and retrying the
 * request. It first walks priorResponse to give up after one retry. Then, under a shared lock, it
 * reuses a token another thread has already refreshed, or else calls the refresh API with the
 * stored refresh token and saves the result. A failed refresh clears the user data store, and a
 * missing token or body gives up by returning null.
 */
package app.auth

import androidx.datastore.preferences.core.edit
import app.userdata.UserDataRepository
import app.userdata.userDataStore
import com.valtanix.myrealme.data.model.request.RefreshTokenRequest
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    val userPreferences: UserDataRepository,
    val refreshApiProvider: RefreshApiProvider,
) : Authenticator {

    val lock = Any()

    override fun authenticate(route: Route?, response: Response): Request? {
        // Prevent infinite loop
        var r: Response? = response
        var responseCount = 1
        while (r?.priorResponse != null) {
            responseCount++
            r = r.priorResponse
        }
        // The first 401 has no prior response, so the count is 1 and the refresh goes ahead; a 401
        // on the retried request has one prior, so the count is 2 and it returns null.
        if (responseCount >= 2) {
            return null // Already retried once
        }

        // The lock serializes refreshes, so concurrent 401s do not each spend the same refresh
        // token.
        synchronized(lock) {
            val currentToken = runBlocking {
                loadAccessToken(userPreferences)
            }

            val requestToken = response.request.header("Authorization")
                ?.removePrefix("Bearer ")?.trim()

            // Already refreshed by another thread → retry with current token
            if (currentToken != null && currentToken != requestToken) {
                return response.request.newBuilder()
                    .header("Authorization", "Bearer $currentToken")
                    .build()
            }

            // Read refresh token
            val refreshToken = runBlocking {
                loadRefreshToken(userPreferences)
            } ?: return null

            // Call refresh API
            val refreshResult = runBlocking {
                refreshApiProvider.apiService.value.refreshToken(
                    RefreshTokenRequest(refreshToken)
                )
            }

            // raw() exposes the HTTP status, so a non-2xx reply is caught before the body is read.
            val refreshResponse = refreshResult.raw()

            // Refresh failed → clear data
            if (!refreshResponse.isSuccessful) {
                runBlocking {
                    userPreferences.context.userDataStore
                        .edit { it.clear() }
                }
                return null
            }

            val refreshData = refreshResult.body() ?: return null
            val newAccessToken = refreshData?.accessToken ?: return null

            // Save new tokens
            runBlocking {
                // A reply without a refresh token or token type falls back to the old refresh
                // token and "Bearer".
                userPreferences.saveDailyCheckIn(
                    newAccessToken,
                    refreshData.refreshToken ?: refreshToken,
                    refreshData.tokenType ?: "Bearer",
                    refreshData.expiresIn
                )
            }

            // Retry original request with new token
            return response.request.newBuilder()
                .header("Authorization", "Bearer $newAccessToken")
                .build()
        }
    }
}
