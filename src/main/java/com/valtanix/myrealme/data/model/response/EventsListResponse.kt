/*
 * Gson reads a page of events from the records key and a total count; either may be null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class EventsListResponse(
    @SerializedName("records") val records: List<EventDetailDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
