/*
 * Three coroutines started from init run independently in viewModelScope and may finish in either
 * order: RewardsDataLoader rebuilds the card from the stored profile and check-in, and the other
 * two each write a different field of the shared RewardsUiState through update, which reapplies
 * its copy to the latest value, so neither result erases the other. Screens observe the
 * read-only pointsStateFlow and redeemStatusFlow, while the redeem threshold stays private in
 * minRedeemPoints. Both jobs end when viewModelScope is cancelled with the ViewModel.
 */
package app.rewards2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Result
import app.repository.RewardsRepository
import app.rewards.model.RewardEntry
import app.userdata.UserDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * ViewModel backing the Rewards dashboard screen.
 *
 * On creation it loads the cached points and fetches the reward configs. The
 * daily_login config sets the minimum redeem points, and every config becomes a
 * reward entry with a title-cased label.
 *
 * @param userPreferences User data preferences
 * @param rewardsRepository Repository for rewards data operations
 */
class RewardsViewModel(
    internal val userPreferences: UserDataRepository,
    internal val rewardsRepository: RewardsRepository
) : ViewModel() {

    internal val pointsState = MutableStateFlow(RewardsUiState())
    val pointsStateFlow: StateFlow<RewardsUiState> = pointsState.asStateFlow()

    internal val redeemStatus = MutableStateFlow<Result<Int>?>(null)
    val redeemStatusFlow = redeemStatus.asStateFlow()

    /**
     * Starts at 5 and is replaced only by a positive daily_login value; a missing, null, zero or
     * negative value leaves it unchanged.
     */
    internal val minRedeemPoints = MutableStateFlow(5)

    init {
        // Rebuild the card, tier progress and check-in days from the profile and check-in stores.
        viewModelScope.launch { RewardsDataLoader(this@RewardsViewModel).load() }

        // Load the cached points.
        viewModelScope.launch {
            val cachedPoints = userPreferences.userStore.first().rewardPoints
            pointsState.update { it.copy(rewardPoints = cachedPoints) }
        }

        // Fetch the reward configs.
        viewModelScope.launch {
            val result = rewardsRepository.fetchEarnPoints()
            when (result) {
                is Result.Success -> {
                    // Set min redeem points from the daily_login points value, if positive.
                    val dailyLoginPoints = result.data
                        .firstOrNull { it.actionKey.equals("daily_login", ignoreCase = true) }
                        ?.pointsValue
                    if (dailyLoginPoints != null && dailyLoginPoints > 0) {
                        minRedeemPoints.value = dailyLoginPoints
                    }
                    // Every successful fetch replaces the whole entry list and resets
                    // hasClaimedToday, and leaves points from the cache load untouched.
                    pointsState.update { state ->
                        state.copy(
                            earnPointsTasks = result.data.map {
                                // Example: " DAILY_login " trims to "DAILY_login", becomes "daily
                                // login" and joins as "Daily Login". Repeated underscores collapse
                                // to one space because blank pieces are filtered out, and a null
                                // key or one made only of underscores gives an empty label.
                                val label = it.actionKey
                                    ?.trim()
                                    .orEmpty()
                                    .replace('_', ' ')
                                    .lowercase()
                                    .split(' ')
                                    .filter(String::isNotBlank)
                                    .joinToString(" ") { word ->
                                        word.replaceFirstChar { char ->
                                            char.uppercaseChar()
                                        }
                                    }
                                RewardEntry(
                                    label = label,
                                    id = it.id,
                                    points = it.pointsValue ?: 0
                                )
                            }, hasClaimedToday = false
                        )
                    }
                }

                is Result.Error -> {}
                // On error or loading, the state keeps its previous entries and threshold.
                is Result.Loading -> Unit
            }
        }
    }
}
