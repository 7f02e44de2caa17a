/*
 * One poll answer choice with its index, text and vote count.
 */
package app.polls

data class PollOptionItem(
  val optionIndex: Int,
  val text: String,
  val votes: Int,
  val isSelected: Boolean,
)
