/*
 * Sends the collected answers for the survey and turns the outcome into view model state. The
 * submit control is locked during the request. On success, premium users get a reload that ends in
 * a points event, and everyone else gets a toast-and-back event. On failure, the control is
 * re-enabled only if all questions are answered.
 */
package app.polls.state

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.polls.ShowToastAndNavigateBack
import app.polls.SurveyDetailUiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** Submits the survey answers, then either reloads the survey to report the awarded points or asks to show a toast and navigate back. */
internal class SurveySubmitter(
    private val viewModel: SurveyViewModel,
    private val surveyState: SurveyDetailUiState,
    private val answers: ArrayList<Any>,
) {
    suspend fun submit() {
        val surveyId = surveyState.surveyId
        // With isSubmitting set, the binder computes canVote as false, so repeat taps cannot start
        // a second submission.
        viewModel._uiState.update { it.copy(isSubmitting = true, submitEnabled = false) }

        when (val result = viewModel.pollRepository.submitSurvey(surveyId, answers)) {
            is SuccessResult -> {
                val dto = result.data
                // A null or blank server message falls back to the fixed success text.
                val message = dto.message?.takeIf { it.isNotBlank() }
                    ?: "Your survey has been submitted successfully."
                val points = dto.awardedPoints ?: 0
                // Reads only the current value of checkInStore to decide which success path to
                // take.
                val info = viewModel.userPreferences.isPremium()
                if (info) {
                    // This path leaves isSubmitting cleared by fetchSurveyWithPoints instead of
                    // here.
                    viewModel.fetchSurveyWithPoints(surveyId, points)
                } else {
                    viewModel._uiState.update {
                        it.copy(isSubmitting = false, submitEvent = ShowToastAndNavigateBack(message))
                    }
                }
            }
            is ErrorResult -> {
                viewModel._uiState.update {
                    // Example: three questions with one unanswered keep submit disabled after the
                    // error.
                    val allAnswered = it.questions.all { q -> q.selectedOptionIndex != null }
                    it.copy(isSubmitting = false, submitEnabled = allAnswered, errorMessage = result.message)
                }
            }
            Loading -> Unit
        }
    }
}
