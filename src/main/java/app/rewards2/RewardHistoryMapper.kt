/*
 * Converts reward-history API rows into display items. Missing fields get defaults, underscores in
 * the action become spaces, and ISO timestamps become local-date text. A timestamp that cannot be
 * parsed is shown unchanged.
 */
package app.rewards2

import app.rewards.model.RewardHistoryItem
import com.valtanix.myrealme.data.model.response.RewardHistoryDto
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Maps [RewardHistoryDto] API rows to UI model [RewardHistoryItem].
 *
 * @see app.rewardmodels.RewardHistoryItem
 */
object RewardHistoryMapper {

    /**
     * The locale is fixed to US, so month names are English whatever the device language is.
     */
    @JvmField
    val displayDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.US)

    fun toHistoryItem(dto: RewardHistoryDto): RewardHistoryItem {
        val points = dto.amount ?: 0
        // A null or blank action gives "Redemption"; otherwise, for example, "daily_check_in"
        // becomes "Daily check in".
        val title = dto.action
            ?.takeIf { it.isNotBlank() }
            ?.replace("_", " ")
            ?.replaceFirstChar { it.uppercase() }
            ?: "Redemption"
        val isoDate = dto.createdAt?.takeIf { it.isNotBlank() }.orEmpty()
        val displayDate = when {
            isoDate.isBlank() -> ""
            else -> {
                // Instant.parse accepts only the UTC "Z" form, so the OffsetDateTime parse handles
                // explicit offsets. If both fail, the raw string is shown.
                val instant = runCatching { Instant.parse(isoDate) }.getOrNull()
                    ?: runCatching { OffsetDateTime.parse(isoDate).toInstant() }.getOrNull()
                if (instant != null) {
                    // Converts to the device's zone, so the shown day can differ from the UTC day.
                    displayDateFormatter.format(instant.atZone(ZoneId.systemDefault()))
                } else {
                    isoDate
                }
            }
        }
        // The status prefers type over action, and the action is used here without replacing
        // underscores.
        val statusRaw = dto.type?.takeIf { it.isNotBlank() } ?: dto.action?.takeIf { it.isNotBlank() } ?: "Redeemed"
        return RewardHistoryItem(
            id = dto.id,
            title = title,
            date = displayDate,
            points = points.toString(),
            status = statusRaw.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
        )
    }
}

/** Maps one history row through RewardHistoryMapper. */
fun RewardHistoryDto.toHistoryItem(): RewardHistoryItem = RewardHistoryMapper.toHistoryItem(this)
