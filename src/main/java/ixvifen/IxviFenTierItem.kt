/*
 * Describes one membership tier with its points bounds, icon resource and current-tier flag, where
 * maxPoints may be null.
 */
package ixvifen

data class IxviFenTierItem(
    @JvmField val code: String,
    @JvmField val name: String,
    val pointsRangeLabel: String,
    @JvmField val minPoints: Int,
    val maxPoints: Int?,
    val iconRes: Int,
    val isCurrentTier: Boolean,
) {
    fun copyWithCurrentTier(isCurrentTier: Boolean): IxviFenTierItem =
        copy(isCurrentTier = isCurrentTier)
}
