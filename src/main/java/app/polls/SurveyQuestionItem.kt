/*
 * One survey question with its position, its options as plain text and a nullable selected index.
 */
package app.polls

data class SurveyQuestionItem(
  val id: String,
  val text: String,
  val position: Int,
  val options: List<PollOptionItem>,
  val selectedOptionIndex: Int?,
)
