/*
 * Loads the wheel configuration for a campaign and turns it into the segments held in uiState. The
 * state is first marked as loading for the requested campaign, and any earlier error is cleared.
 * Then the repository call runs through safeCall. On success, each backend item becomes a
 * LuckyDrawSegment whose colour and bolt depend on its label and its position. If the config has
 * no items, a fixed default wheel is used. On failure, loading stops and the server message goes
 * out as a one-off effect, not into errorMessage.
 */
package app.luckydraw

import android.graphics.Color
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.ui.sort.SortComparator
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2

/**
 * The state is updated before the network call, so observers see isLoading and the new campaignId
 * while the request is in flight.
 */
internal suspend fun LuckyDrawViewModel.loadLuckyDraw(campaignId: String?) {
    uiState.value = uiState.value.copy(
        isLoading = true,
        campaignId = campaignId,
        errorMessage = null
    )

    when (val result = luckyDrawRepository.fetchConfig(campaignId)) {
        is SuccessResult -> {
            val config = result.data
            // The campaign id returned by the config wins over the requested one. The fallback
            // list has 18 slices, with best-of-luck at every even index and orange 8000 cards at
            // indexes 7 and 17.
            uiState.value = uiState.value.copy(
                isLoading = false,
                title = config.title,
                campaignId = config.campaignId ?: campaignId,
                segments = (config.items.sortedWith(SortComparator(2)).takeIf { it.isNotEmpty() }?.mapIndexed { index, item ->
                    val text = item.label?.trim().orEmpty().ifBlank {
                        "BEST OF LUCK"
                    }
                    // A label containing "no prize" in any case is never a hero slice, even if it
                    // also mentions a phone.
                    val isBestOfLuck = text.contains("no prize", ignoreCase = true)
                    // For example, "Win a Phone" at index 3 is a hero slice: it gets the accent
                    // colour and a bolt.
                    val isHero = !isBestOfLuck && (text.contains(
                        "8000",
                        ignoreCase = false
                    ) || text.contains("phone", ignoreCase = true))
                    // Non-hero slices alternate by index: even indexes get PRIMARY_COLOR and odd
                    // ones get LIGHT_COLOR. So the best-of-luck and ordinary branches give the
                    // same result.
                    val bg = when {
                        isBestOfLuck -> if (index % 2 == 0) SpinWheelUtils.PRIMARY_COLOR else SpinWheelUtils.LIGHT_COLOR
                        isHero -> SpinWheelUtils.ACCENT_COLOR
                        else -> if (index % 2 == 0) SpinWheelUtils.PRIMARY_COLOR else SpinWheelUtils.LIGHT_COLOR
                    }
                    // Splits only at the first space. "BEST OF LUCK" gives the title "BEST" and
                    // the subtitle "OF LUCK", and a one-word label gets a null subtitle.
                    val parts = text.split(" ", limit = 2)
                    // Every mapped slice uses black text. Only the fallback cards set their own
                    // colours.
                    app.luckydraw.LuckyDrawSegment(
                        id = item.id,
                        title = parts.first(),
                        subtitle = parts.getOrNull(1),
                        backgroundColor = bg,
                        textColor = Color.BLACK,
                        showBolt = isHero,
                        iconUrl = p5_2.d(item.iconUrl)
                    )
                // Default wheel when the config has no items
                } ?: listOf(
                    app.luckydraw.ResultCards.createBestOfLuckCard(
                        app.luckydraw.ResultCards.COLOR_YELLOW
                    ),
                    app.luckydraw.ResultCards.createMeasureCard(
                        app.luckydraw.ResultCards.COLOR_WHITE,
                        "6300",
                        false
                    ),
                    app.luckydraw.ResultCards.createBestOfLuckCard(
                        app.luckydraw.ResultCards.COLOR_YELLOW
                    ),
                    app.luckydraw.ResultCards.createMeasureCard(
                        app.luckydraw.ResultCards.COLOR_WHITE,
                        "7000",
                        false
                    ),
                    app.luckydraw.ResultCards.createBestOfLuckCard(
                        app.luckydraw.ResultCards.COLOR_YELLOW
                    ),
                    app.luckydraw.ResultCards.createMeasureCard(
                        app.luckydraw.ResultCards.COLOR_WHITE,
                        "6300",
                        false
                    ),
                    app.luckydraw.ResultCards.createBestOfLuckCard(
                        app.luckydraw.ResultCards.COLOR_YELLOW
                    ),
                    app.luckydraw.ResultCards.createMeasureCard(
                        app.luckydraw.ResultCards.COLOR_ORANGE,
                        "8000",
                        true
                    ),
                    app.luckydraw.ResultCards.createBestOfLuckCard(
                        app.luckydraw.ResultCards.COLOR_YELLOW
                    ),
                    app.luckydraw.ResultCards.createMeasureCard(
                        app.luckydraw.ResultCards.COLOR_WHITE,
                        "6300",
                        false
                    ),
                    app.luckydraw.ResultCards.createBestOfLuckCard(
                        app.luckydraw.ResultCards.COLOR_YELLOW
                    ),
                    app.luckydraw.ResultCards.createMeasureCard(
                        app.luckydraw.ResultCards.COLOR_WHITE,
                        "7000",
                        false
                    ),
                    app.luckydraw.ResultCards.createBestOfLuckCard(
                        app.luckydraw.ResultCards.COLOR_YELLOW
                    ),
                    app.luckydraw.ResultCards.createMeasureCard(
                        app.luckydraw.ResultCards.COLOR_WHITE,
                        "6300",
                        false
                    ),
                    app.luckydraw.ResultCards.createBestOfLuckCard(
                        app.luckydraw.ResultCards.COLOR_YELLOW
                    ),
                    app.luckydraw.ResultCards.createMeasureCard(
                        app.luckydraw.ResultCards.COLOR_WHITE,
                        "7000",
                        false
                    ),
                    app.luckydraw.ResultCards.createBestOfLuckCard(
                        app.luckydraw.ResultCards.COLOR_YELLOW
                    ),
                    app.luckydraw.ResultCards.createMeasureCard(
                        app.luckydraw.ResultCards.COLOR_ORANGE,
                        "8000",
                        true
                    )
                )).toMutableList()
            )
        }

        is ErrorResult -> {
            // errorMessage stays null here because it was cleared before the call. The failure
            // reaches the UI only through the effect.
            uiState.value = uiState.value.copy(isLoading = false)
            effects.emit(ShowServerMessage(result.message))
        }

        // An intermediate loading result changes nothing, because isLoading was already set before
        // the call.
        Loading -> Unit
    }
}
