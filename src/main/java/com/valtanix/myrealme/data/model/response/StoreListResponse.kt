/*
 * Gson reads a page of stores from the records key and a total count; either may be null.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class StoreListResponse(
    @SerializedName("records") val records: List<StoreDto>? = null,
    @SerializedName("total") val total: Int? = null,
)
