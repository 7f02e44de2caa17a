/*
 * Holds the tier list produced by TierRangesParser, empty by default.
 */
package com.valtanix.myrealme.data.model.response

import annotations.ContainerMarker

@ContainerMarker
data class TiersPayload(
    val tiers: List<TierDto> = emptyList()
)
