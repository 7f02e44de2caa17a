/*
 * Wraps Retrofit calls in a Result so callers never handle a raw Response. safeApiCall runs the
 * suspend block: a successful response with a body becomes SuccessResult, and an empty body, an
 * HTTP error or a thrown exception becomes ErrorResult. The companion's extractErrorMessage builds
 * the error text.
 */
package app.repository

import app.core.ErrorResult
import app.core.Result
import app.core.SuccessResult
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.HomeApiService
import com.valtanix.myrealme.data.model.response.ApiError
import com.valtanix.myrealme.data.model.response.HomeFeedResponse
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class HomeRepository(
    private val homeApiService: HomeApiService
) {

    /** The home endpoints, as the deferred loaders reach them. */
    val homeApi: HomeApiService
        get() = homeApiService

    /** The home feed, as a Result. */
    suspend fun getHomeFeed(): Result<HomeFeedResponse> = safeApiCall { HomeFeedContinuation(this)() }

    suspend fun <T> safeApiCall(
        block: suspend () -> Response<T>
    ): Result<T> {
        return try {
            val response = block()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    SuccessResult(body)
                } else {
                    ErrorResult("Empty response body")
                }
            } else {
                // Non-2xx responses take their message from the error body when possible.
                ErrorResult(extractErrorMessage(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(e.localizedMessage ?: "Network error")
        }
    }

    companion object {
        fun extractErrorMessage(response: Response<*>): String {
            val errorBody = response.errorBody()

            if (errorBody != null) {
                // string() consumes the body stream, so it is read only once, here.
                val errorJson = errorBody.string()
                // Malformed JSON makes parsing throw, and runCatching turns that into null so the
                // fallback is used.
                val parsed = runCatching {
                    Gson()
                        .fromJson(errorJson, ApiError::class.java)
                        .displayMessage
                }.getOrNull()

                if (parsed != null) {
                    return parsed
                }
            }

            // If no API message is found, the HTTP status text is used, or a fixed text when that
            // is blank.
            val fallbackMessage = response.raw().message
            return if (fallbackMessage.isBlank()) {
                "Something went wrong"
            } else {
                fallbackMessage
            }
        }
    }
}
