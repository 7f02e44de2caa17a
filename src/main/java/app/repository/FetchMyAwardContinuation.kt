/*
 * Defers fetching one award by its code until invoked.
 */
package app.repository

class FetchMyAwardContinuation(
    private val awardCode: String,
    private val repository: LuckyDrawRepository
) {
    suspend operator fun invoke() = repository.api.myAward(awardCode)
}
