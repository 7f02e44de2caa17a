/*
 * Immutable snapshot of the redeem screen, read by RedeemQrRenderer.
 */
package app.rewards2

import app.rewards.model.RewardHistoryItem

data class RedeemQrUiState(
    val screenState: QrState,
    val userPoints: Int,
    val pointsInput: String,
    val redeemedPoints: Int,
    val qrToken: String?,
    val expiresAtMillis: Long?,
    val remainingMillis: Long,
    val isGenerating: Boolean,
    val validationMessage: String?,
    val lastRedemption: RewardHistoryItem?,
    val hasRedemptionHistory: Boolean
) {
    /**
     * Input must parse as an integer from 0 up to the balance while idle in the input state. For
     * example, "150" with 100 points, or "abc", returns false.
     */
    fun canSubmit(): Boolean {
        val points = pointsInput.toIntOrNull() ?: return false
        return points >= 0 &&
                points <= userPoints &&
                !isGenerating &&
                screenState == QrState.INPUT
    }
}
