/*
 * Returns, by kind, a substring of operand, operand's equality with a string, or with a
 * reward history row's date.
 */
package kotlin.text

import app.rewards.model.RewardHistoryItem

class StringMatcher(
    val operand: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> operand.substring(value as IntRange)
        1 -> (value as String?) == operand
        else -> (value as RewardHistoryItem).date == operand
    }
}
