/*
 * Holds everything the poll detail screen shows as one immutable value, with a default for every
 * field except isLoading.
 */
package app.polls

import app.di2.PollEvent

data class PollDetailUiState(
  val pollId: String = "",
  val question: String = "",
  val imageURL: String? = null,
  val totalVotes: Int = 0,
  val description: String = "",
  val options: List<PollOptionItem> = emptyList(),
  val selectedOptionIndex: Int? = null,
  val hasVoted: Boolean = false,
  val isActive: Boolean = true,
  val isLoading: Boolean,
  val isSubmitting: Boolean = false,
  val submitEnabled: Boolean = false,
  val errorMessage: String? = null,
  val voteEvent: PollEvent? = null,
)
