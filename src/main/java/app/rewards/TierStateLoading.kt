/*
 * Builds the tier screen state from what TierViewModel loaded: the tiers (the defaults when the
 * server sent none), the member's current and next tier from the stored profile, the progress
 * between them, and the benefit rows. Loading ends here, and the given error is kept for the UI.
 */
package app.rewards

import app.userdata.UserProfile2
import com.google.android.gms.internal.mlkit_vision_barcode.s5_2
import com.valtanix.myrealme.data.model.response.TiersPayload
import ixvifen.IxviFenBenefitRow
import ixvifen.IxviFenTierItem
import ixvifen.IxviFenUiState

fun IxviFenUiState.withLoadedData(
    payload: TiersPayload?,
    benefits: List<*>,
    checkIn: UserProfile2,
    error: String?
): IxviFenUiState {
    val points = checkIn.rewardPoints
    // Server tiers in ascending minPoints, as TierUtils expects.
    val loaded = payload?.tiers.orEmpty()
        .filter { !it.code.isNullOrBlank() || !it.name.isNullOrBlank() }
        .sortedBy { it.minPoints ?: 0 }
        .map { dto ->
            val name = dto.name?.trim().orEmpty().ifBlank { dto.code.orEmpty().trim() }
            IxviFenTierItem(
                code = dto.code?.trim().orEmpty().ifBlank { name },
                name = name,
                pointsRangeLabel = dto.rangeDisplay.orEmpty(),
                minPoints = dto.minPoints ?: 0,
                maxPoints = dto.maxPoints,
                iconRes = s5_2.a(dto.code ?: name),
                isCurrentTier = false
            )
        }
    @Suppress("UNCHECKED_CAST")
    val tiers = loaded.ifEmpty { TierUtils.defaultTiers() as List<IxviFenTierItem> }
    val current = TierUtils.findCurrentTier(tiers, checkIn.tierCode, checkIn.tierName, points)
    val marked = tiers.map { it.copyWithCurrentTier(current != null && it.code.equals(current.code, true)) }
    val next = TierUtils.nextTier(ArrayList(marked), current)
    val progress = TierUtils.computeProgress(points, current, next)
    @Suppress("UNCHECKED_CAST")
    val rows = TierUtils.mapBenefits(benefits) as List<IxviFenBenefitRow>
    return copy(
        isLoading = false,
        rewardPoints = points,
        formattedRewardPoints = TierUtils.numberFormat.format(points),
        pointsToNextTier = progress.pointsToNext,
        nextTierName = progress.nextTierName,
        tierProgressPercent = progress.progressPercent,
        showProgressToNextTier = progress.showProgress,
        tiers = marked,
        benefits = rows,
        errorMessage = error
    )
}
