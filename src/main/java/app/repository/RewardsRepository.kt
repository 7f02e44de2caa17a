/*
 * Connects the rewards API to locally stored user data. Network calls return Result values, and
 * successful claims or history fetches write back into the user data store. A daily claim reads
 * the stored check-in state first and calls the API only when FormatUtils.needsReset allows it;
 * afterwards it saves today's date and the next streak day. Tier and config fetches parse raw
 * response bodies with their own parsers, while typed calls go through safeApiCall, and every
 * non-success path gets its text from errorMessage.
 */
package app.repository

import kotlinx.coroutines.flow.first
import app.core.ErrorResult
import app.core.FormatUtils
import app.core.Loading
import app.core.Result
import app.core.SuccessResult
import app.userdata.DailyCheckInState
import app.userdata.ProjectedFlow
import app.userdata.UserDataRepository
import app.userdata.SaveOptionalEdit
import app.userdata.SetRewardPoints
import app.userdata.AddToOtherSetEdit
import app.userdata.userDataStore
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.valtanix.myrealme.data.api.RewardsApiService
import com.valtanix.myrealme.data.model.response.ApiError
import com.valtanix.myrealme.data.model.response.DailyClaimResponse
import com.valtanix.myrealme.data.model.response.RewardConfigDto
import com.valtanix.myrealme.data.model.response.RewardsConfigParser
import com.valtanix.myrealme.data.model.response.RewardsConfigPayload
import com.valtanix.myrealme.data.model.response.TierRangesParser
import com.valtanix.myrealme.data.model.response.TiersPayload
import retrofit2.Response
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException

class RewardsRepository(
    val rewardsApiService: RewardsApiService,
    private val userPreferences: UserDataRepository,
) {

    /**
     * Exposes the same store flow that claimDailyReward and isDailyClaimed sample with first().
     */
    val claimState = userPreferences.checkInStore

    /**
     * Prefers the server's ApiError.displayMessage from the error body; runCatching turns a
     * malformed body into null. It then falls back to the HTTP status message, and to a fixed text
     * if that is blank. Reading errorBody consumes it, so this should run once per response.
     */
    private fun Response<*>.errorMessage(): String {
        val raw = errorBody()?.string()
        val serverMsg = raw?.let {
            runCatching { Gson().fromJson(it, ApiError::class.java)?.displayMessage }.getOrNull()
        }
        return serverMsg
            ?: message().ifBlank { "Something went wrong" }
    }

    suspend fun claimDailyReward(): Result<DailyClaimResponse> {
        // The snapshot taken here is reused after the network call to compute the next streak day,
        // so edits made meanwhile are not seen.
        val current = userPreferences.checkInStore.first()
        if (!FormatUtils.needsReset(current)) {
            return ErrorResult("Daily reward already claimed")
        }
        // also returns the API result unchanged; the store writes happen only on SuccessResult.
        // For example, a stored streakDay of 3 becomes 4.
        return safeApiCall { rewardsApiService.claimDailyReward() }.also { result ->
            if (result is SuccessResult) {
                // LocalDate.toString yields an ISO yyyy-MM-dd date, which is the form saved in the
                // check-in state.
                val today = LocalDate.now().toString()
                // Streak advances by one day; from day 7 on it stays at 8
                val nextDay = FormatUtils.resetIfStale(current, LocalDate.now())
                    .streakDay.let { if (it >= 7) 8 else it + 1 }

                userPreferences.context.userDataStore.edit(SaveOptionalEdit(DailyCheckInState(today, nextDay), null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
                result.data.newBalance?.toInt()?.let { userPreferences.context.userDataStore.edit(SetRewardPoints(it, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit) }
            }
        }
    }

    /**
     * Returns without a network call for blank ids or ids already flagged. The dismissed marker is
     * written before the request, so a failed or thrown request does not cause a retry later.
     * Errors are swallowed and nothing is returned.
     */
    suspend fun claimEventView(eventId: String) {
        if (eventId.isBlank()) return
        if (userPreferences.isFlagEnabled(eventId)) return

        if (eventId.isNotBlank()) {
            userPreferences.context.userDataStore.edit(AddToOtherSetEdit(eventId, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        }

        try {
            val response = rewardsApiService.claimEventViewReward(eventId)
            if (response.isSuccessful) {
                response.body()?.newBalance?.toInt()?.let { userPreferences.context.userDataStore.edit(SetRewardPoints(it, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit) }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Reads the body as a raw string for TierRangesParser. A blank body is an error, and the outer
     * try also turns parser exceptions into ErrorResult.
     */
    suspend fun fetchTiers(): Result<TiersPayload> = try {
        val response = rewardsApiService.getRanges()
        if (response.isSuccessful) {
            val body = response.body()?.string().orEmpty()
            if (body.isBlank()) ErrorResult("Empty response body")
            else SuccessResult(TierRangesParser.parse(body))
        } else {
            ErrorResult(response.errorMessage())
        }
    } catch (ex: Exception) {
        ErrorResult(ex.localizedMessage ?: "Network error")
    }

    /**
     * Same flow as fetchTiers, with RewardsConfigParser reading the config body.
     */
    suspend fun fetchRewardsConfig(): Result<RewardsConfigPayload> = try {
        val response = rewardsApiService.getRewardsConfig()
        if (response.isSuccessful) {
            val body = response.body()?.string().orEmpty()
            if (body.isBlank()) ErrorResult("Empty response body")
            else SuccessResult(
                RewardsConfigParser.parse(body),
            )
        } else {
            ErrorResult(response.errorMessage())
        }
    } catch (ex: Exception) {
        ErrorResult(ex.localizedMessage ?: "Network error")
    }

    /**
     * Missing records become an empty list, and a missing total falls back to the record count: 5
     * records with null total give total 5. ErrorResult and Loading pass through unchanged.
     */
    suspend fun fetchRewardHistory(page: Int): Result<RewardHistoryPage> =
        safeApiCall { rewardsApiService.getRedemptionHistory(0, page) }.let { result ->
            when (result) {
                is app.core.SuccessResult -> {
                    val body = result.data
                    val records = body.records ?: emptyList()
                    val points = body.rewardPoints
                    points?.let { userPreferences.context.userDataStore.edit(SetRewardPoints(it, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit) }
                    SuccessResult(
                        RewardHistoryPage(
                            records = records,
                            total = body.total ?: records.size,
                            rewardPoints = points,
                        ),
                    )
                }
                is ErrorResult -> result
                is app.core.Loading -> Loading
            }
        }

    /**
     * Drops only entries whose isActive is explicitly false; a null isActive is kept.
     */
    suspend fun fetchEarnPoints(): Result<List<RewardConfigDto>> =
        fetchRewardsConfig().let { result ->
            when (result) {
                is app.core.SuccessResult -> SuccessResult(
                    result.data.earnPoints.filter { it.isActive != false },
                )
                is ErrorResult -> result
                is app.core.Loading -> Loading
            }
        }

    /**
     * Applies needsReset to the current stored state, with no network call.
     */
    suspend fun isDailyClaimed(): Boolean =
        !FormatUtils.needsReset(userPreferences.checkInStore.first())

    /**
     * Every thrown exception becomes an ErrorResult carrying its localized message. A successful
     * response with a null body also counts as an error.
     */
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> = try {
        val response = call()
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) SuccessResult(body) else ErrorResult("Empty response body")
        } else {
            ErrorResult(response.errorMessage())
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        ErrorResult(ex.localizedMessage ?: "Network error")
    }
}
