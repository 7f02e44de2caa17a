/*
 * Holds the survey detail screen's state as one immutable value, with a default for every field
 * except isLoading.
 */
package app.polls

import app.di2.PollEvent

data class SurveyDetailUiState(
  val surveyId: String = "",
  val title: String = "",
  val description: String = "",
  val imageURL: String? = null,
  val totalResponses: Int = 0,
  val questions: List<SurveyQuestionItem> = emptyList(),
  val hasResponded: Boolean = false,
  val isActive: Boolean = true,
  val isLoading: Boolean,
  val isSubmitting: Boolean = false,
  val submitEnabled: Boolean = false,
  val errorMessage: String? = null,
  val submitEvent: PollEvent? = null,
)
