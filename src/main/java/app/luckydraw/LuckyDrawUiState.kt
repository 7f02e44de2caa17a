package app.luckydraw

/**
 * Immutable UI state for the lucky draw.
 */
data class LuckyDrawUiState(
    val isLoading: Boolean,
    val isSpinning: Boolean,
    val title: String?,
    val campaignId: String?,
    val segments: kotlin.collections.List<LuckyDrawSegment>,
    val errorMessage: String?,
    val statusMessage: String?,
    val wonAward: com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto? = null
)
