/*
 * Wraps one event lookup as a suspend function; each call queries the repository's eventApi with
 * the stored id.
 */
package app.repository

import com.valtanix.myrealme.data.model.response.EventDetailDto
import retrofit2.Response

class GetEventByIdContinuation
    (private val repository: EventRepository,
      private val eventId: String) : suspend () -> Response<EventDetailDto> {
   override suspend fun invoke(): Response<EventDetailDto> =
        repository.eventApiService.getEventById(eventId)

}
