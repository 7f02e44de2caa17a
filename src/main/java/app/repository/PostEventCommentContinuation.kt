/*
 * Wraps posting one comment to an event so the call can run later through invoke. It returns
 * postEventComment's result without EventRepository's Result wrapping.
 */
package app.repository

import com.valtanix.myrealme.data.model.request.EventCommentRequest

class PostEventCommentContinuation(
    private val repository: EventRepository,
    private val eventId: String,
    private val content: String,
) {
    suspend operator fun invoke() =
        repository.eventApiService.postEventComment(
            eventId = eventId,
            request = EventCommentRequest(content = content),
        )
}
