/*
 * Gson-mapped slice of the lucky-draw wheel: its label, icon and place on the wheel.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class LuckyDrawConfigItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("prize_type") val prizeType: String? = null,
    @SerializedName("display_order") val displayOrder: Int? = null,
)
