/*
 * Wraps the notification and push-token endpoints, checking the session flag from sessionStore
 * before most calls and turning each Retrofit response or thrown exception into a Result.
 * extractErrorMessage and executeApiCall are the shared path from a raw response to SuccessResult
 * or ErrorResult. Registering fetches the Firebase token, sends it, and then writes it to
 * DataStore under FCM_TOKEN_KEY. Unregistering removes that entry once the server accepts the
 * request.
 */
package app.repository

import androidx.datastore.preferences.core.edit
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.NotificationApiService
import com.valtanix.myrealme.data.model.request.FcmTokenRequest
import com.valtanix.myrealme.data.model.response.ApiError
import app.core.ErrorResult
import app.core.Loading
import app.core.Result
import app.core.SuccessResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import retrofit2.Response
import app.userdata.UserDataRepository
import app.userdata.userDataStore as dataStore
import kotlin.coroutines.cancellation.CancellationException

class NotificationRepository(
    val notificationApiService: NotificationApiService,
    private val userPreferences: UserDataRepository
) {

    /**
     * Reads the error body as text and tries to parse it as ApiError. If the body is not JSON or
     * displayMessage is null, the HTTP status message is used, and if that is blank, a generic
     * text.
     */
    private fun extractErrorMessage(response: Response<*>): String {
        val rawError = response.errorBody()?.string()
        val parsedMessage = rawError?.let {
            runCatching { Gson().fromJson(it, ApiError::class.java).displayMessage }.getOrNull()
        }
        return parsedMessage ?: response.message().ifBlank { "Something went wrong" }
    }

    // Runs the call and maps a successful body, an empty body, an HTTP error or an exception to a Result.
    private suspend fun <T> executeApiCall(
        block: suspend () -> Response<T>
    ): Result<T> {
        return try {
            val response = block()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    SuccessResult(body)
                } else {
                    // A successful status that carries no body still counts as an error here.
                    ErrorResult("Empty response body")
                }
            } else {
                ErrorResult(extractErrorMessage(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Network error")
        }
    }

    /**
     * Without a session, no request is made and an ErrorResult comes back.
     */
    suspend fun getNotifications(offset: Int, limit: Int) =
        if (!userPreferences.sessionStore.first()) {
            ErrorResult("User not logged in")
        } else {
            executeApiCall { notificationApiService.getNotifications(offset, limit) }
        }

    /**
     * A logged-out user gets SuccessResult(0) rather than an error, and a null unreadCount from
     * the server also maps to 0.
     */
    suspend fun getUnreadCount(): Result<Int> {
        val loggedIn = userPreferences.sessionStore.first()
        if (!loggedIn) {
            return SuccessResult(0)
        }

        return when (val result = executeApiCall { notificationApiService.getUnreadCount() }) {
            is SuccessResult -> SuccessResult(result.data.unreadCount ?: 0)
            is ErrorResult -> result
            Loading -> Loading
        }
    }

    /**
     * The home screen's notification check: the server asks for a refresh while notifications
     * are unread.
     */
    suspend fun checkRefresh(): Result<NotificationRefreshCheck> =
        when (val result = getUnreadCount()) {
            is SuccessResult -> SuccessResult(NotificationRefreshCheck(result.data > 0))
            is ErrorResult -> result
            Loading -> Loading
        }

    /** Fetches the first page of notifications. */
    suspend fun fetch() = getNotifications(0, 20)

    suspend fun markAllAsRead(): Result<Unit> {
        val loggedIn = userPreferences.sessionStore.first()
        if (!loggedIn) {
            return ErrorResult("User not logged in")
        }

        // This call does not go through executeApiCall, so a successful status counts as done even
        // with no body, and any body present is closed unread.
        return try {
            val response = notificationApiService.markAllRead()
            if (response.isSuccessful) {
                response.body()?.close()
                SuccessResult(Unit)
            } else {
                ErrorResult(extractErrorMessage(response))
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Network error")
        }
    }

    suspend fun registerFcmToken(force: Boolean): Result<Unit> {
        val loggedIn = userPreferences.sessionStore.first()
        if (!loggedIn) {
            return ErrorResult("User not logged in")
        }

        return try {
            // Awaits the Firebase token task. A failure there or inside syncFcmToken ends in the
            // catch below.
            val token = FirebaseMessaging.getInstance().token.await()
            syncFcmToken(token, force)
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Unable to fetch FCM token")
        }
    }

    /**
     * The checks run in order: blank token, then session, then the force/equality skip. A blank
     * token is therefore rejected even for a logged-in user.
     */
    suspend fun syncFcmToken(newToken: String, force: Boolean): Result<Unit> {
        if (newToken.isBlank()) {
            return ErrorResult("Empty FCM token")
        }

        val loggedIn = userPreferences.sessionStore.first()
        if (!loggedIn) {
            return ErrorResult("User not logged in")
        }

        // Skip the request when the stored token is already the current one
        val currentToken = userPreferences.getPhone()
        // With force set, the request is always sent, even when the values match.
        if (!force && currentToken == newToken) {
            return SuccessResult(Unit)
        }

        return when (
            val result = executeApiCall {
                notificationApiService.registerFcmToken(
                    FcmTokenRequest(
                        token = newToken,
                        deviceType = "android"
                    )
                )
            }
        ) {
            is SuccessResult -> {
                // The token is written to DataStore only after the server call succeeds, so an
                // error leaves the stored entry untouched.
                userPreferences.context.dataStore.edit { preferences ->
                    preferences[app.userdata.UserPreferenceKeys.registeredFcmToken] = newToken
                }
                SuccessResult(Unit)
            }
            is ErrorResult -> result
            Loading -> Loading
        }
    }

    suspend fun unregisterFcmToken(): Result<Unit> {
        // Falls back to the current Firebase token when none is stored
        val fcmToken = userPreferences.getPhone()
            ?: runCatching { FirebaseMessaging.getInstance().token.await() }.getOrNull()
        // If there is no stored value and no Firebase token, no request is sent and the call
        // reports success.
        if (fcmToken.isNullOrBlank()) {
            return SuccessResult(Unit)
        }

        return try {
            val response = notificationApiService.unregisterFcmToken(fcmToken)
            if (response.isSuccessful) {
                response.body()?.close()
                // The FCM_TOKEN_KEY entry is removed only after a successful status. On an error
                // or exception it remains.
                userPreferences.context.dataStore.edit { preferences ->
                    preferences.remove(app.userdata.UserPreferenceKeys.registeredFcmToken)
                }
                SuccessResult(Unit)
            } else {
                ErrorResult(extractErrorMessage(response))
            }
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Network error")
        }
    }
}

/** Answer of [NotificationRepository.checkRefresh]. */
data class NotificationRefreshCheck(val notificationRefreshRequired: Boolean?)
