/*
 * Defers loading the home feed; invoke returns homeFeed's result directly.
 */
package app.repository

class HomeFeedContinuation(private val repository: HomeRepository) {
    suspend operator fun invoke() = repository.homeApi.homeFeed()
}
