/*
 * Holds the survey detail state as a StateFlow that the loader, submitter and binder all read and
 * update. applySurvey maps the server DTO into display items and replaces the whole state.
 * fetchSurveyWithPoints reloads the survey after a premium submission and attaches a PointsAwarded
 * event. clearEvent lets the binder consume that event.
 */
package app.polls.state

import androidx.lifecycle.ViewModel
import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.polls.PointsAwarded
import app.polls.PollOptionItem
import app.polls.SurveyDetailUiState
import app.polls.SurveyQuestionItem
import app.userdata.UserDataRepository
import com.valtanix.myrealme.data.model.response.SurveyDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SurveyViewModel(
    internal val pollRepository: PollRepository,
    internal val userPreferences: UserDataRepository,
) : ViewModel() {
    /**
     * Starts in the loading state, so the first bind shows the progress bar before any fetch
     * completes.
     */
    internal val _uiState = MutableStateFlow(SurveyDetailUiState(isLoading = true))
    val uiState: StateFlow<SurveyDetailUiState> = _uiState.asStateFlow()
    val stateFlow: StateFlow<SurveyDetailUiState> get() = uiState
    internal val mutableState: MutableStateFlow<SurveyDetailUiState> get() = _uiState

    internal suspend fun fetchSurvey(surveyId: String) = SurveyLoader(this, surveyId).load()

    /**
     * Records a tapped option (question id to option index) while the survey still takes answers;
     * submitting is enabled once every question has an answer.
     */
    fun onOptionSelected(selection: Pair<String, Int>) = _uiState.update { current ->
        if (!current.isActive || current.hasResponded || current.isSubmitting) return@update current
        val questions = current.questions.map { q ->
            if (q.id != selection.first) q
            else q.copy(
                selectedOptionIndex = selection.second,
                options = q.options.map { it.copy(isSelected = it.optionIndex == selection.second) },
            )
        }
        current.copy(questions = questions, submitEnabled = questions.all { it.selectedOptionIndex != null })
    }

    internal suspend fun fetchSurveyWithPoints(surveyId: String, points: Int) {
        when (val result = pollRepository.fetchSurvey(surveyId)) {
            is SuccessResult -> {
                applySurvey(result.data)
                // This update runs after applySurvey because applySurvey builds a fresh state,
                // which would otherwise drop the submit flags and event.
                _uiState.update {
                    it.copy(isSubmitting = false, submitEnabled = false,
                        submitEvent = PointsAwarded(points))
                }
            }
            is ErrorResult -> _uiState.update {
                it.copy(
                    isSubmitting = false, hasResponded = true, submitEnabled = false,
                    submitEvent = PointsAwarded(points),
                )
            }
            Loading -> Unit
        }
    }

    internal fun applySurvey(dto: SurveyDto) {
        // Example: status "active" with isEnded null is active; isEnded true, or a null status, is
        // not.
        val isActive = dto.isEnded != true && dto.status?.equals("Active", ignoreCase = true) == true
        val hasResponded = dto.hasResponded == true

        // Sorting happens before mapping, so the list order follows position even though the
        // displayed position defaults null to 0.
        val questions = (dto.questions ?: emptyList())
            .sortedBy { it.position }
            .map { q ->
                val selectedIdx = q.userOptionIndex
                SurveyQuestionItem(
                    id = q.id,
                    text = q.text ?: "",
                    position = q.position ?: 0,
                    options = (q.options ?: emptyList()).map { opt ->
                        PollOptionItem(
                            text = opt.text ?: "",
                            optionIndex = opt.optionIndex ?: 0,
                            votes = opt.votes ?: 0,
                            isSelected = selectedIdx != null && opt.optionIndex == selectedIdx,
                        )
                    },
                    selectedOptionIndex = selectedIdx,
                )
            }

        _uiState.update {
            // Fields not listed here take SurveyDetailUiState's defaults rather than carrying over
            // from the previous state.
            SurveyDetailUiState(
                surveyId = dto.id,
                title = dto.title ?: "",
                description = dto.description ?: "",
                imageURL = dto.imageUrl,
                totalResponses = dto.totalResponses ?: 0,
                questions = questions,
                hasResponded = hasResponded,
                isActive = isActive,
                isLoading = false,
            )
        }
    }

    /**
     * Called by the binder before it acts on an event, so each event is handled once.
     */
    internal fun clearEvent() {
        _uiState.update { it.copy(submitEvent = null) }
    }

}
