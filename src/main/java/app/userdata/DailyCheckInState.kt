/*
 * Holds a check-in snapshot, with streakDay defaulting to 1 to match the repository's fallback.
 */
package app.userdata

data class DailyCheckInState(
    val lastClaimDate: String? = null,
    val streakDay: Int = 1
)
