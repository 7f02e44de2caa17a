/*
 * Gson-mapped lucky-draw campaign config: its id, title and wheel slices. items is never null, so
 * a reply without items gives an empty wheel, which the screen replaces with its default cards.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class LuckyDrawConfigResponse(
    @SerializedName("campaign_id") val campaignId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<LuckyDrawConfigItem> = emptyList(),
)
