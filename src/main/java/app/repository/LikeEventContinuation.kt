/*
 * Defers liking one event; invoke returns likeEvent's result, not wrapped in Result.
 */
package app.repository

class LikeEventContinuation(
    private val repository: EventRepository,
    private val eventId: String,
) {
    suspend operator fun invoke() =
        repository.eventApiService.likeEvent(eventId)
}
