/*
 * Fetches one poll by id through the view model's repository and writes the outcome into its
 * state. On success, applyDetails replaces the whole state. On error, loading stops and
 * errorMessage is set. A Loading result leaves the state untouched.
 */
package app.polls.state

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult

internal class PollDetailLoader(
    private val viewModel: PollViewModel2,
    private val pollId: String,
) {

    internal suspend fun load() {
        // Clearing errorMessage here keeps a stale error from an earlier attempt from being shown
        // again.
        viewModel.updateState { copy(isLoading = true, errorMessage = null) }
        when (val result = viewModel.repository.fetchPoll(pollId)) {
            is SuccessResult -> viewModel.applyDetails(result.data)
            is ErrorResult -> viewModel.updateState {
                copy(
                    isLoading = false,
                    errorMessage = result.message,
                )
            }
            Loading -> Unit
        }
    }
}
