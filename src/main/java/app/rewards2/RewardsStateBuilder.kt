/*
 * Maps the user profile, the daily check-in record and a streak value to a RewardsUiState: next
 * tier, points remaining, a 0–100 progress percent, a seven-day check-in row and a display tier
 * name. Apart from reading today's date it only computes, so each call yields a fresh state.
 */
package app.rewards2

import app.core.CheckInDay
import app.core.CheckInStatus
import app.core.FormatUtils
import app.userdata.DailyCheckInState
import app.userdata.UserProfile2
import com.google.android.gms.internal.mlkit_vision_barcode.s5_2
import java.time.LocalDate

class RewardsStateBuilder(
    private val viewModel: RewardsViewModel
) {

    fun build(
        profile: UserProfile2,
        dailyCheckIn: DailyCheckInState,
        streakDays: Int
    ): RewardsUiState {

        // ---------------- TIER MAPPING ----------------
        val points = profile.rewardPoints
        val backendTierName: String? = profile.tierName
        // A non-blank displayName wins over the backend tier name; either may be null, which
        // leaves the key null.
        val actualTierName: String? = profile.tierCode?.ifBlank { null } ?: backendTierName

        val effectiveKey = actualTierName
            ?.trim()
            ?.lowercase()

        // Any tier other than silver, including gold, platinum, unknown names and null, points to
        // Platinum; only silver points to Gold.
        val nextTierName = when (effectiveKey) {
            "silver" -> "Gold"
            "gold", "platinum" -> "Platinum"
            else -> "Platinum"
        }

        // ---------------- TARGET + MIN ----------------
        val nextTierTarget: Int = profile.maxTierPoint
        val currentTierMin: Int = profile.minTierPoint

        // Clamped so a user past the target sees 0 rather than a negative count; for example,
        // target 1000 and points 1200 give 0.
        val pointsToNextTier = (nextTierTarget - points).coerceAtLeast(0)

        // ---------------- PROGRESS ----------------
        val progress = if (nextTierTarget > currentTierMin) {
            // When there is a band below the target, progress is measured within it: min 500,
            // target 1000 and points 750 give 250/500 = 50%.
            val range = nextTierTarget - currentTierMin
            val progressed =
                (points - currentTierMin).coerceAtLeast(0)
            ((progressed.toFloat() / range) * 100)
                .toInt()
                .coerceAtMost(100)
        } else if (nextTierTarget > 0) {
            ((points.toFloat() / nextTierTarget) * 100)
                .toInt()
                .coerceAtMost(100)
        } else {
            0
        }

        // ---------------- DAILY CHECK-IN ----------------
        val today = LocalDate.now().toString()
        // ISO date strings are compared, so this matches only a claim made on today's local date.
        val hasClaimedToday = dailyCheckIn.lastClaimDate == today

        // ---------------- ICON ----------------
        val tierIcon = s5_2.a(actualTierName)

        val currentDate = LocalDate.now()

        val updatedDailyCheckIn =
            FormatUtils.resetIfStale(dailyCheckIn, currentDate)

        // A streak of zero or less falls back to 5, and all seven days show that same amount.
        val awardPoints = if (streakDays > 0) streakDays else 5

        val currentDay = updatedDailyCheckIn.streakDay

        val checkInDaysList = (1..7).map { day ->
            val isStreakCompleted = currentDay > 7
            val status = when {
                isStreakCompleted -> CheckInStatus.CHECKED
                day < currentDay -> CheckInStatus.CHECKED
                day == currentDay ->
                    if (updatedDailyCheckIn.lastClaimDate != LocalDate.now().toString())
                        CheckInStatus.AVAILABLE
                    else
                        CheckInStatus.LOCKED
                else -> CheckInStatus.LOCKED
            }

            CheckInDay(
                day = day,
                points = awardPoints,
                status = status
            )
        }

        // ---------------- FINAL STATE ----------------
        return RewardsUiState(

            tierDisplayName = when {
                // The backend name takes priority here, unlike the tier key above. "gold" becomes
                // "Gold Member", and a name that already ends in member, in any case, is kept as
                // it is.
                !backendTierName.isNullOrBlank() -> backendTierName
                    .trim()
                    .replaceFirstChar { it.uppercase() }
                    .let {
                        if (it.endsWith("Member", true)) it
                        else "$it Member"
                    }

                !actualTierName.isNullOrBlank() -> actualTierName
                    .trim()
                    .replaceFirstChar { it.uppercase() }
                    .let {
                        if (it.endsWith("Member", true)) it
                        else "$it Member"
                    }

                else -> ""
            },

            tierIcon = tierIcon,

            rewardPoints = points,

            pointsToNextTier = pointsToNextTier,

            nextTierName = nextTierName,

            nextTierTarget = nextTierTarget,

            tierProgressPercent = progress,

            checkInDays = checkInDaysList,

            hasClaimedToday = hasClaimedToday,

            lastAwardedPoints =
                if (hasClaimedToday) awardPoints else 0
        )
    }
}
