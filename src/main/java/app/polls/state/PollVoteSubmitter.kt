/*
 * Sends one vote for optionId and records the result in the view model's state. It first marks the
 * vote as submitting and disables submit, then calls votePoll. On success, it reads the premium
 * flag from user preferences: premium users go to submitVote, which refetches the poll and awards
 * points, and other users get a ShowToastAndNavigateBack event. An error restores submitEnabled.
 */
package app.polls.state

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.polls.PollDetailUiState
import app.polls.ShowToastAndNavigateBack
import kotlinx.coroutines.flow.first

internal class PollVoteSubmitter(
    private val viewModel: PollViewModel2,
    private val state: PollDetailUiState,
    private val optionId: Int,
) {

    internal suspend fun submit() {
        val pollId = state.pollId
        viewModel.updateState { copy(isSubmitting = true, submitEnabled = false) }

        when (val result = viewModel.repository.votePoll(pollId, optionId)) {
            is SuccessResult -> {
                val response = result.data
                // A null or blank server message falls back to the default text.
                val responseMessage = response.message
                    ?.takeIf { it.isNotBlank() }
                    ?: VOTE_DEFAULT_MESSAGE
                val awardedPoints = response.awardedPoints ?: 0
                // first() takes the flow's first emitted value, suspending until one arrives.
                val isPremium = viewModel.userPreferences.isPremium()

                if (isPremium) {
                    viewModel.submitVote(pollId, awardedPoints)
                } else {
                    viewModel.updateState {
                        copy(
                            isSubmitting = false,
                            voteEvent = ShowToastAndNavigateBack(responseMessage),
                        )
                    }
                }
            }

            is ErrorResult -> viewModel.updateState {
                copy(
                    isSubmitting = false,
                    submitEnabled = selectedOptionIndex != null && !hasVoted,
                    errorMessage = result.message,
                )
            }

            Loading -> Unit
        }
    }

    private companion object {
        const val VOTE_DEFAULT_MESSAGE: String = "Your vote has been cast successfully."
    }
}
