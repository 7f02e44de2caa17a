/*
 * The caller's lucky-draw awards after LuckyDrawRepository has normalised whichever shape the
 * server sent, with the envelope's optional campaign, message and device fields.
 */
package com.valtanix.myrealme.data.model.response

data class LuckyDrawMyAwardsResult(
    val items: List<LuckyDrawAwardDto> = emptyList(),
    val total: Int = 0,
    val campaignId: String? = null,
    val deviceAlreadySpun: Boolean = false,
    val messageCode: String? = null,
    val message: String? = null,
    val deviceAward: LuckyDrawAwardDto? = null,
)
