/*
 * Network module of the app: b() provides the refresh API for the token authenticator.
 */
package network

import app.auth.RefreshApiProvider

class TokenStore {
    fun b(): RefreshApiProvider = RefreshApiProvider()
}
