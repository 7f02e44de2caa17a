/*
 * Parses one benefit row, with a separate flag for each of silver, gold and platinum.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Absent tier flags keep false, because every parameter has a default.
 */
data class TierBenefitDto(
    @SerializedName("id")        val id: Int? = null,
    @SerializedName("benefit")   val benefit: String? = null,
    @SerializedName("silver")    val silver: Boolean = false,
    @SerializedName("gold")      val gold: Boolean = false,
    @SerializedName("platinum")  val platinum: Boolean = false
)
