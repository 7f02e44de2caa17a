/*
 * One day of the seven-day daily check-in strip on the rewards screen: its number (1 to 7), the
 * points it awards and whether it is already checked, claimable today or still locked.
 */
package app.core

enum class CheckInStatus { CHECKED, AVAILABLE, LOCKED }

data class CheckInDay(
    val day: Int,
    val points: Int,
    val status: CheckInStatus
)

/** The same check-in day under the name the day-click handler uses. */
typealias RewardDay = CheckInDay
typealias RewardDayStatus = CheckInStatus
