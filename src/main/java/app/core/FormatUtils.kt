/*
 * Small stateless helpers for showing sizes and percentages and for deciding whether a daily
 * check-in state must restart, judged against the system clock and the default locale.
 */
package app.core

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.roundToInt
import app.userdata.DailyCheckInState

object FormatUtils {

    /**
     * Formats a file size given in raw byte count into a human-readable
     * string, using binary units (1 KB = 1024 bytes) and at most one
     * decimal place. A negative count gives an empty string.
     */
    fun formatSize(bytes: Long): String {
        if (bytes < 0L) return ""
        val kb = 1024.0
        val mb = kb * 1024.0
        val gb = mb * 1024.0

        return when {
            // Everything below one megabyte, including zero, is shown in whole kilobytes: 1536
            // bytes is 1.5 KB and prints as "2 KB", and 500 bytes prints as "0 KB".
            bytes < mb -> {
                val value = bytes / kb
                "%.0f KB".format(Locale.getDefault(), value)
            }
            bytes < gb -> {
                val value = bytes / mb
                "%.0f MB".format(Locale.getDefault(), value)
            }
            else -> {
                // Example: 1.5 GB prints "1.5 GB", exactly 2 GB first prints "2.0 GB" and becomes
                // "2 GB", and 12.3 GB prints "12 GB".
                val value = bytes / gb
                // One decimal place only below 10 GB, and a trailing ".0" is dropped.
                if (value >= 10) {
                    "%.0f GB".format(Locale.getDefault(), value)
                } else {
                    "%.1f GB".format(Locale.getDefault(), value).replace(Regex("[.,]0 GB$"), " GB")
                }
            }
        }
    }

    /**
     * Returns true if the state's last claim date, after stale state has
     * been reset, is not today's calendar date.
     */
    fun needsReset(state: DailyCheckInState): Boolean {
        val today = LocalDate.now()
        // The state is normalised first, so a missing, invalid or too-old date becomes a fresh
        // default state whose date is compared instead.
        val lastDate = resetIfStale(state, today).lastClaimDate
        return lastDate != LocalDate.now().toString()
    }

    /**
     * Keeps the state on the same day or the next day (restarting the streak
     * at 1 after day 7); otherwise, or when the date is missing or invalid,
     * returns a fresh state.
     */
    fun resetIfStale(state: DailyCheckInState, today: LocalDate): DailyCheckInState {
        val lastIso = state.lastClaimDate ?: return DailyCheckInState()
        val lastDate = runCatching { LocalDate.parse(lastIso) }.getOrNull() ?: return DailyCheckInState()

        // Counts whole days from the last claim; a last date in the future gives a negative count
        // and falls to the fresh state, as does a gap of two or more days.
        val daysBetween = ChronoUnit.DAYS.between(lastDate, today)
        return when {
            daysBetween == 0L -> state
            daysBetween == 1L -> {
                // On the next day a streak past 7 restarts: streakDay 8 becomes 1 with the same
                // last date, while streakDay 5 is returned unchanged.
                if (state.streakDay > 7) DailyCheckInState(state.lastClaimDate, 1) else state
            }
            else -> DailyCheckInState()
        }
    }

    /**
     * Returns boostAmount as a rounded percentage of totalMb, capped at 100.
     * Returns 0 when totalMb is not positive.
     */
    fun percentage(boostAmount: Long, totalMb: Long): Int {
        if (totalMb <= 0L) return 0
        // Example: 250 of 1000 gives 25.0 and so 25; 1500 of 1000 gives 150, which is capped to
        // 100.
        val percent = (boostAmount.toDouble() / totalMb.toDouble() * 100.0)
        return percent.roundToInt().coerceAtMost(100)
    }
}
