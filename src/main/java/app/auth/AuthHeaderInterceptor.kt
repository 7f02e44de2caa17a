/*
 * Adds JSON content headers, an app version, a device id and, when a stored access token exists, a
 * Bearer Authorization header to every outgoing request before passing it down the chain.
 */
package app.auth

import app.userdata.UserDataRepository
import app.version.VersionChecker
import device.DeviceId
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    val userPreferences: UserDataRepository,
    val deviceSecureIdProvider: DeviceId,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Blocks the calling thread until the stored token is read, because intercept must return
        // synchronously.
        val token = runBlocking { userPreferences.getIntent() }
        val request = original
            .newBuilder()
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .header("X-App-Version", "1.0.2".trim().let { raw ->
                // Drop a pre-release suffix when the rest is a valid version
                val parsed = raw.substringBefore('-')
                // For example "1.0.2-beta" would become "1.0.2" if that matches versionRegex;
                // "1.0.2" has no dash and passes through unchanged.
                if (VersionChecker.versionRegex.matches(parsed)) parsed else raw
            })
            .header("X-Device-Secure-Id", deviceSecureIdProvider.getDeviceId())
            .apply {
                // A null or blank token leaves the request without Authorization rather than
                // sending an empty Bearer value.
                if (!token.isNullOrBlank()) {
                    header("Authorization", "Bearer $token")
                }
            }.build()
        return chain.proceed(request)
    }
}
