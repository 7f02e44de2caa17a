/*
 * Fetches one page of five surveys directly, without safeApiCall.
 */
package app.polls.state

internal class SurveysPageRequest(
    private val repository: PollRepository,
    private val page: Int,
) {
    suspend operator fun invoke() =
        repository.api.getSurveys(skip = page, limit = 5)
}
