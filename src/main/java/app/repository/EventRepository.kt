/*
 * Fetches paged events and paged event comments from the API and turns each HTTP outcome into a
 * Result. Both public methods send their request through executeApiCall, which turns exceptions,
 * non-2xx codes and empty bodies into ErrorResult. On success they unwrap the records into a page
 * object. parseErrorMessage supplies the text for failed responses.
 */
package app.repository

import app.core.Result
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.EventApiService
import com.valtanix.myrealme.data.model.response.ApiError
import com.valtanix.myrealme.data.model.response.EventLikeResponse
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * eventApiService is public so PostEventCommentContinuation and LikeEventContinuation can call the
 * API directly.
 */
class EventRepository(val eventApiService: EventApiService) {

    suspend fun getEvents(
        activityType: String,
        pageNumber: Int,
        pageSize: Int
    ): Result<EventPage> {
        val response = executeApiCall {
            eventApiService.getEvents(
                filterFlag = activityType,
                skip = pageNumber,
                limit = pageSize
            )
        }
        return when (response) {
            is Result.SuccessResult -> {
                // A null records list becomes an empty page, and a null total falls back to the
                // record count, so 3 records with no total give total 3.
                val records = response.data.records ?: emptyList()
                Result.SuccessResult(EventPage(events = records, total = response.data.total ?: records.size))
            }
            is Result.ErrorResult -> response
            // executeApiCall only returns SuccessResult or ErrorResult, so this branch exists to
            // keep the when exhaustive.
            is Result.Loading -> Result.Loading
        }
    }
    
    suspend fun getEventComments(
        eventId: String,
        pageNumber: Int,
        pageSize: Int
    ): Result<EventCommentsPage> {
        val response = executeApiCall {
            eventApiService.getEventComments(
                eventId = eventId,
                skip = pageNumber,
                limit = pageSize
            )
        }
        return when (response) {
            is Result.SuccessResult -> {
                val records = response.data.records ?: emptyList()
                Result.SuccessResult(EventCommentsPage(comments = records, total = response.data.total ?: records.size))
            }
            is Result.ErrorResult -> response
            is Result.Loading -> Result.Loading
        }
    }
    
    /**
     * Likes the event through LikeEventContinuation, with the same Result handling as the other
     * calls.
     */
    suspend fun like(eventId: String): Result<EventLikeResponse> =
        executeApiCall { LikeEventContinuation(this, eventId)() }

    companion object {
        val EVENT_TYPES: List<String> = listOf("Event", "Promotion", "Announcement")
    }

    internal suspend fun <T> executeApiCall(
        block: suspend () -> Response<T>
    ): Result<T> {
        // Exceptions thrown by block, such as I/O failures, become ErrorResult with their message,
        // or "Network error" when the message is null.
        return try {
            val response = block()
            if (response.isSuccessful) {
                // A 2xx response with a null body still counts as an error.
                response.body()?.let {
                    Result.SuccessResult(it)
                } ?: Result.ErrorResult("Empty response body")
            } else {
                Result.ErrorResult(parseErrorMessage(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.ErrorResult(e.localizedMessage ?: "Network error")
        }
    }

    private fun parseErrorMessage(response: Response<*>): String {
        val errorBody = response.errorBody()
        if (errorBody != null) {
            val raw = errorBody.string()
            val gson = Gson()
            // If the body is empty or not ApiError JSON, fromJson or the property access throws,
            // and runCatching turns that into null.
            val apiMessage = runCatching {
                gson.fromJson(raw, ApiError::class.java)
                    .displayMessage
            }.getOrNull()
            if (apiMessage != null) return apiMessage
        }
        // Uses the HTTP reason phrase, or a generic text when it is blank, as it always is for
        // HTTP/2.
        val fallback = response.raw().message
        return if (fallback.isBlank()) "Something went wrong" else fallback
    }
}
