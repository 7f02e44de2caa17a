/*
 * Parses a tier with its point bounds and a ready-made range_display text.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class TierDto(
    val id: Int? = null,
    val name: String? = null,
    val code: String? = null,
    @SerializedName("min_points")    val minPoints: Int? = null,
    @SerializedName("max_points")    val maxPoints: Int? = null,
    @SerializedName("range_display") val rangeDisplay: String? = null
)
