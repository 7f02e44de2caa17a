/*
 * Holds the poll detail screen state in a MutableStateFlow, exposed read-only as uiState. All
 * changes go through updateState, which the loader, submitter and renderer call. The repository
 * and userPreferences are public so those helpers can reach them. applyDetails rebuilds the state
 * from fetched data, submitVote refreshes the poll after a premium vote, and resetState clears the
 * pending event.
 */
package app.polls.state

import androidx.lifecycle.ViewModel
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.polls.PollDetailUiState
import app.polls.PollItem
import app.polls.PollOptionItem
import app.polls.PointsAwarded
import app.userdata.UserDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PollViewModel2(
    val repository: PollRepository,
    val userPreferences: UserDataRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(PollDetailUiState(isLoading = true))
    internal val uiState: StateFlow<PollDetailUiState> = mutableState.asStateFlow()

    // The writable state, for the fragment's "Invalid poll" shortcut and its option selection.
    internal val mutableUiState: MutableStateFlow<PollDetailUiState> get() = mutableState

    internal fun updateState(transform: PollDetailUiState.() -> PollDetailUiState) {
        // update retries the transform if the value changes concurrently, so a transform may run
        // more than once and should depend only on its receiver.
        mutableState.update { it.transform() }
    }

    /**
     * Both branches emit PointsAwarded, so the points dialog appears even when the refresh fails.
     */
    internal suspend fun submitVote(pollId: String, awardedPoints: Int) {
        when (val fetchResult = repository.fetchPoll(pollId)) {
            is SuccessResult -> {
                applyDetails(fetchResult.data)
                updateState {
                    copy(isSubmitting = false, submitEnabled = false, voteEvent = PointsAwarded(awardedPoints))
                }
            }
            is ErrorResult -> updateState {
                // Without fresh data, hasVoted is set locally, and all other fields keep their
                // previous values.
                copy(hasVoted = true, isSubmitting = false, submitEnabled = false, voteEvent = PointsAwarded(awardedPoints))
            }
            Loading -> Unit
        }
    }

    internal fun applyDetails(details: PollItem) {
        val selectedIndex = details.userVotedOptionIndex
        updateState {
            // A new state is built instead of copied, so any field not listed takes the
            // constructor's default and drops its previous value.
            PollDetailUiState(
                pollId = details.id,
                question = details.question,
                imageURL = details.imageURL,
                totalVotes = details.totalVotes,
                description = "We value your opinion! Help us understand which option matters most to you.",
                options = details.options.map { it.markSelected(selectedIndex) },
                selectedOptionIndex = selectedIndex,
                hasVoted = details.hasVoted,
                isActive = details.isActive,
                isLoading = false,
                submitEnabled = false,
            )
        }
    }

    /** Loads the poll through PollDetailLoader; the fragment starts it for the "pollId" argument. */
    internal suspend fun fetchPoll(pollId: String) = PollDetailLoader(this, pollId).load()

    internal fun resetState() = updateState { copy(voteEvent = null) }

    private fun PollOptionItem.markSelected(selectedIndex: Int?): PollOptionItem {
        // A null index selects nothing. With selectedIndex 2, only the option whose optionIndex is
        // 2 is marked selected.
        val isSelected = selectedIndex != null && optionIndex == selectedIndex
        return copy(isSelected = isSelected)
    }
}
