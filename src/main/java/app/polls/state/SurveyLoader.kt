/*
 * Loads one survey by id into the shared view model state. It raises the loading flag and clears
 * any old error, then either hands the data to applySurvey, which rebuilds the whole state, or
 * stores the error and stops loading.
 */
package app.polls.state

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.flow.update

internal class SurveyLoader(private val viewModel: SurveyViewModel, private val surveyId: String) {
    suspend fun load() {
        viewModel._uiState.update { it.copy(isLoading = true, errorMessage = null) }
        when (val result = viewModel.pollRepository.fetchSurvey(surveyId)) {
            is SuccessResult -> viewModel.applySurvey(result.data)
            is ErrorResult ->
                viewModel._uiState.update {
                    it.copy(isLoading = false, errorMessage = result.message)
                }
            // A Loading result leaves isLoading set.
            Loading -> Unit
        }
    }
}
