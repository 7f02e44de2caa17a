/*
 * Hands TokenAuthenticator the API it refreshes tokens through: an AuthApiService on a client of
 * its own, without the authenticator, created on first use.
 */
package app.auth

import com.valtanix.myrealme.data.api.AuthApiService

class RefreshApiProvider {
    val apiService: Lazy<AuthApiService> = lazy(AuthApiServiceProvider())
}
