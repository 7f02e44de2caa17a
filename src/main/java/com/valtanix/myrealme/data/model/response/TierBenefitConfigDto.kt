/*
 * Describes one configured tier benefit, listing the tier codes it covers and an availability map
 * of string keys to flags.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Both tierCodes and availability stay null when their keys are absent.
 */
data class TierBenefitConfigDto(
    @SerializedName("id")            val id: Int? = null,
    @SerializedName("title")         val title: String? = null,
    @SerializedName("name")          val name: String? = null,
    @SerializedName("tier_codes")    val tierCodes: List<String>? = null,
    @SerializedName("availability")  val availability: Map<String, Boolean>? = null
)
