/*
 * Gson target used when tiers arrive wrapped in an object.
 */
package com.valtanix.myrealme.data.model.response

import annotations.ContainerMarker

@ContainerMarker
data class TiersResponse(
    val tiers: List<TierDto> = emptyList()
)
