/*
 * Describes one listed poll with its options and the user's vote.
 */
package app.polls

data class PollItem(
  val id: String,
  val question: String,
  val totalVotes: Int,
  val hasVoted: Boolean,
  val imageURL: String?,
  val userVotedOptionIndex: Int?,
  val status: String,
  val options: List<PollOptionItem>,
  val itemType: PollItemType,
  val createdAt: String?,
  val isEnded: Boolean,
  val description: String?,
) {
  /**
   * Ended polls are never active, and status must equal "Active" ignoring case.
   */
  val isActive: Boolean get() = !isEnded && status.equals("Active", ignoreCase = true)
}
