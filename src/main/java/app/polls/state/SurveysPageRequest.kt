/*
 * Fetches one page of five surveys directly, without safeApiCall.
 */
package app.polls.state

internal class SurveysPageRequest(
    private val repository: PollRepository,
    private val skip: Int,
) {
    suspend operator fun invoke() =
        repository.api.getSurveys(skip = skip, limit = 5)
}
