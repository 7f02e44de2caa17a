/*
 * Gson model of a user's tier: its name, code and point bounds, each null when absent.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserTier(
    @SerializedName("name") val name: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("min_points") val minPoints: Int? = null,
    @SerializedName("max_points") val maxPoints: Int? = null
)
