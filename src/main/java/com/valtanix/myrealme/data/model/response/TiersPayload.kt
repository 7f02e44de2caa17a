/*
 * Holds the tier list produced by TierRangesParser, empty by default.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep

@Keep
data class TiersPayload(
    val tiers: List<TierDto> = emptyList()
)
