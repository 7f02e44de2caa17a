/*
 * Immutable snapshot for the history dialog: a loading flag, the items and an optional error, all
 * empty by default.
 */
package app.rewards2

import app.rewards.model.RewardHistoryItem

data class RedemptionHistoryDialogState(
    val isLoading: Boolean = false,
    val items: List<RewardHistoryItem> = emptyList(),
    val errorMessage: String? = null
)
