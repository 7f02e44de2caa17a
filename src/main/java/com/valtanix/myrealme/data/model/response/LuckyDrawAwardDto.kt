/*
 * Gson-mapped lucky-draw award as the spin, award and address calls return it. The id may come
 * under award_id, lucky_draw_award_id or id; resolvedId takes the first non-blank one. prize_type
 * is one of points, voucher, physical or no_prize, and fulfillment_status follows a physical
 * award from address_pending through submitted, packed and handed_to_courier to delivered, or
 * cancelled. The derived flags below read these two fields.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class LuckyDrawAwardDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("award_id") val awardId: String? = null,
    @SerializedName("lucky_draw_award_id") val luckyDrawAwardId: String? = null,
    @SerializedName("campaign_id") val campaignId: String? = null,
    @SerializedName("item_id") val itemId: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("result") val result: String? = null,
    @SerializedName("prize_type") val prizeType: String? = null,
    @SerializedName("points_value") val pointsValue: Int? = null,
    @SerializedName("voucher_code") val voucherCode: String? = null,
    @SerializedName("requires_address") val requiresAddress: Boolean? = null,
    @SerializedName("fulfillment_status") val fulfillmentStatus: String? = null,
    @SerializedName("tracking_id") val trackingId: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
) {
    val resolvedId: String?
        get() = listOf(awardId, luckyDrawAwardId, id).firstOrNull { !it.isNullOrBlank() }

    private val type: String get() = prizeType?.trim()?.lowercase().orEmpty()

    private val status: String get() = fulfillmentStatus?.trim()?.lowercase().orEmpty()

    val isNoPrize: Boolean
        get() = type == "no_prize" || result?.trim().equals("no_prize", ignoreCase = true)

    val isPoints: Boolean get() = type == "points"

    val isVoucher: Boolean get() = type == "voucher"

    val isPhysical: Boolean get() = type == "physical" || requiresAddress == true

    val isDelivered: Boolean get() = status == "delivered"

    val isCancelled: Boolean get() = status == "cancelled"

    // An award that requires an address still needs one until the address is submitted.
    val isAddressPending: Boolean
        get() = status == "address_pending" || (requiresAddress == true && status.isEmpty())

    val needsAddress: Boolean get() = isAddressPending

    // A physical award on its way: past address submission, not yet delivered or cancelled.
    val showDeliveryStatus: Boolean
        get() = status == "submitted" || status == "packed" || status == "handed_to_courier"
}
