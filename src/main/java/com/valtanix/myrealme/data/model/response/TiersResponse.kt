/*
 * Gson target used when tiers arrive wrapped in an object.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep

@Keep
data class TiersResponse(
    val tiers: List<TierDto> = emptyList()
)
