/*
 * Defers fetching awards filtered by status until invoked.
 */
package app.repository

class FetchMyAwardsContinuation(
    private val status: String,
    private val repository: LuckyDrawRepository
) {
    suspend operator fun invoke() = repository.api.myAwards(status)
}
