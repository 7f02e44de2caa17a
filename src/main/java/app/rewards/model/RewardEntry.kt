/*
 * One way to earn points, as listed on the rewards screen: the config's action key turned into a
 * title-cased label, its id and the points it is worth.
 */
package app.rewards.model

data class RewardEntry(
    val label: String,
    val id: Int,
    val points: Int
)
