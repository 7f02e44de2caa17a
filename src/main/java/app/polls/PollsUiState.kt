/*
 * State of the polls list: a featured poll, the other polls, paging flags and an error message.
 */
package app.polls

data class PollsUiState(
  val featuredPoll: PollItem?,
  val polls: List<PollItem>,
  val isLoading: Boolean,
  val isLoadingMore: Boolean,
  val hasMore: Boolean,
  val errorMessage: String?,
)
