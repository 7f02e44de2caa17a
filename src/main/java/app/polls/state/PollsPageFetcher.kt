/*
 * Fetches one page of five polls, with the call wrapped in the repository's safeApiCall.
 */
package app.polls.state

internal class PollsPageFetcher(
    private val repository: PollRepository,
    private val skip: Int,
) {
    suspend fun fetch() = repository.safeApiCall {
        repository.api.getPolls(skip = skip, limit = 5)
    }
}
