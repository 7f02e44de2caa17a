/*
 * Parses one tier entry from a configuration: its name, code, point bounds and sort position, all
 * nullable.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each key absent from the JSON leaves its property null, including sortOrder.
 */
data class TierConfigTierDto(
    @SerializedName("id")          val id: Int? = null,
    @SerializedName("name")        val name: String? = null,
    @SerializedName("code")        val code: String? = null,
    @SerializedName("min_points")  val minPoints: Int? = null,
    @SerializedName("max_points")  val maxPoints: Int? = null,
    @SerializedName("sort_order")  val sortOrder: Int? = null
)
