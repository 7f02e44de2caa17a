/*
 * Holds one page of event comments with the reported total count.
 */
package app.repository

import com.valtanix.myrealme.data.model.response.EventCommentDto

data class EventCommentsPage(
    val comments: List<EventCommentDto>,
    val total: Int,
)
