/*
 * One-shot reads of the stored tokens for the OkHttp interceptor and authenticator, which run them
 * under runBlocking. A missing or blank token reads as null.
 */
package app.auth

import app.userdata.UserDataRepository
import app.userdata.UserPreferenceKeys
import app.userdata.userDataStore
import kotlinx.coroutines.flow.first

suspend fun loadAccessToken(userPreferences: UserDataRepository): String? =
    userPreferences.context.userDataStore.data.first()[UserPreferenceKeys.accessToken]
        ?.takeIf { it.isNotBlank() }

suspend fun loadRefreshToken(userPreferences: UserDataRepository): String? =
    userPreferences.context.userDataStore.data.first()[UserPreferenceKeys.refreshToken]
        ?.takeIf { it.isNotBlank() }
