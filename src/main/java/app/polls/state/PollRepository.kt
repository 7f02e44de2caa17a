/*
 * Wraps the poll API calls into Result values and keeps in-memory caches of the last fetched polls
 * and surveys, keyed by id. fetchPoll and fetchSurvey fill the caches when they succeed. votePoll
 * and submitSurvey then patch the cached entry, so a later read reflects the user's action without
 * a refetch. Every network call goes through safeApiCall, which turns HTTP failures, empty bodies
 * and thrown exceptions into Result.Error, with parseErrorMessage picking the message. Vote and
 * submit only touch an entry that is already cached, so calling them before the matching fetch
 * sends the request but leaves the cache as it was.
 */
package app.polls.state

import app.core.Result
import app.core.SuccessResult
import app.polls.PollItemType as ItemType
import app.polls.PollItem
import app.polls.PollOptionItem
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.PollApiService
import com.valtanix.myrealme.data.model.request.PollVoteRequest
import com.valtanix.myrealme.data.model.request.SurveyAnswerRequest
import com.valtanix.myrealme.data.model.request.SurveySubmitRequest
import com.valtanix.myrealme.data.model.response.ApiError
import com.valtanix.myrealme.data.model.response.PollDto
import com.valtanix.myrealme.data.model.response.PollVoteResponse
import com.valtanix.myrealme.data.model.response.SurveyDto
import com.valtanix.myrealme.data.model.response.SurveySubmitResponse
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException

class PollRepository(private val pollApiService: PollApiService) {

    /**
     * Concurrent maps let suspend calls that resume on different threads write without extra
     * locking; these methods always replace an entry whole.
     */
    private val pollsById = ConcurrentHashMap<String, PollItem>()
    private val surveysById = ConcurrentHashMap<String, SurveyDto>()

    /** The API service itself, for the feed page requests that call it directly. */
    internal val api: PollApiService get() = pollApiService

    // ── Polls ─────────────────────────────────────────────────────────────────

    suspend fun votePoll(id: String, optionIndex: Int): Result<PollVoteResponse> =
        safeApiCall { pollApiService.votePoll(id, PollVoteRequest(optionIndex)) }.also { result ->
            if (result is SuccessResult) {
                // Only an already cached poll is updated: totalVotes goes up by one (41 becomes
                // 42), votedIndex records the chosen option, and the options list is reused as it
                // is.
                pollsById[id]?.let { old ->
                    pollsById[id] = PollItem(
                        id             = old.id,
                        question       = old.question,
                        totalVotes     = old.totalVotes + 1,
                        hasVoted       = true,
                        imageURL       = old.imageURL,
                        userVotedOptionIndex = optionIndex,
                        status         = old.status,
                        options        = old.options,
                        itemType       = old.itemType,
                        createdAt      = old.createdAt,
                        isEnded        = old.isEnded,
                        description    = old.description
                    )
                }
            }
        }

    /**
     * On success the DTO is mapped to a PollItem and cached under the model's id; an Error is
     * passed on as it is.
     */
    suspend fun fetchPoll(id: String): Result<PollItem> =
        when (val result = safeApiCall { pollApiService.getPollById(id) }) {
            is SuccessResult -> Result.Success(result.data.toPollModel().also { pollsById[it.id] = it })
            is Result.Error   -> result
            // safeApiCall never returns Loading, but the when must still cover every case of
            // Result.
            is Result.Loading -> Result.Loading
        }

    // ── Surveys ───────────────────────────────────────────────────────────────

    suspend fun fetchSurvey(id: String): Result<SurveyDto> =
        safeApiCall { pollApiService.getSurveyById(id) }.also { result ->
            if (result is SuccessResult) surveysById[result.data.id] = result.data
        }

    /**
     * Only a survey cached by fetchSurvey is patched; a null totalResponses counts as 0, so the
     * first submit stores 1.
     */
    suspend fun submitSurvey(surveyId: String, answers: ArrayList<Any>): Result<SurveySubmitResponse> =
        safeApiCall { pollApiService.submitSurvey(surveyId, SurveySubmitRequest(answers.filterIsInstance<SurveyAnswerRequest>())) }.also { result ->
            if (result is SuccessResult) {
                surveysById[surveyId]?.let { old ->
                    surveysById[surveyId] = old.copy(
                        hasVoted       = true,
                        totalResponses = (old.totalResponses ?: 0) + 1
                    )
                }
            }
        }

    // ── Internal ──────────────────────────────────────────────────────────────

    private fun PollDto.toPollModel() = PollItem(
        id             = id,
        question       = question ?: "",
        totalVotes     = totalVotes ?: 0,
        hasVoted       = hasVoted == true,
        imageURL       = imageURL,
        userVotedOptionIndex = userVotedOptionIndex,
        status         = status ?: "",
        options        = options?.map { opt ->
            PollOptionItem(
                text      = opt.text ?: "",
                optionIndex = opt.optionIndex ?: 0,
                votes     = opt.votes ?: 0,
                isSelected = false
            )
        } ?: emptyList(),
        itemType       = ItemType.POLL,
        createdAt      = createdAt,
        isEnded        = isEnded == true,
        description    = null
    )

    /**
     * A 2xx response with a body becomes Success, and a 2xx with a null body (for example a 204)
     * becomes Error. Any non-2xx response goes through parseErrorMessage.
     */
    internal suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>): Result<T> =
        try {
            val response = call()
            if (response.isSuccessful) {
                response.body()?.let { Result.Success(it) } ?: Result.Error("Empty response body")
            } else {
                Result.Error(parseErrorMessage(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any thrown exception, such as an I/O failure, becomes an Error; a fixed text stands
            // in when the exception carries no message.
            Result.Error(e.localizedMessage ?: "Network error")
        }

    private fun parseErrorMessage(response: Response<*>): String {
        // string() consumes the error body, so it is read once here and kept in body.
        val body = response.errorBody()?.string()
        if (body != null) {
            // A JSON parse failure or a null displayMessage both give null here and fall through
            // to the HTTP status message.
            val parsed = runCatching { Gson().fromJson(body, ApiError::class.java).displayMessage }.getOrNull()
            if (parsed != null) return parsed
        }
        // The reason phrase can be empty, so a fixed text is the last fallback.
        return response.message().ifBlank { "Something went wrong" }
    }
}
