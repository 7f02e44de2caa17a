/*
 * Holds one page of event details with the reported total count.
 */
package app.repository

import com.valtanix.myrealme.data.model.response.EventDetailDto

data class EventPage(
    val events: List<EventDetailDto>,
    val total: Int,
)
