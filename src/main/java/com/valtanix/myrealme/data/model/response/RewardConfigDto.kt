/*
 * Gson-mapped rule giving the points value for one reward action key, with an active flag and its
 * last update time.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class RewardConfigDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("action_key")
    val actionKey: String? = null,

    @SerializedName("points_value")
    val pointsValue: Int? = null,

    @SerializedName("is_active")
    val isActive: Boolean? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null
)
