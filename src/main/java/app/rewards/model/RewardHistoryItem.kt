/*
 * One row of the points history, as RewardHistoryMapper builds it from a RewardHistoryDto: a
 * readable title, the display date, the points amount as text and a capitalised status.
 */
package app.rewards.model

data class RewardHistoryItem(
    val id: String,
    val title: String,
    val date: String,
    val points: String,
    val status: String
) {
    // The second line of a history row (the redeem screen's last-redemption card) shows the status.
    val subtitle: String
        get() = status
}
