/*
 * Outcome of a spin: no prize, a new award, or the award this device already won (null when the
 * server named none).
 */
package com.valtanix.myrealme.data.model.response

sealed class LuckyDrawSpinResult {
    object NoPrize : LuckyDrawSpinResult()

    data class Award(val award: LuckyDrawAwardDto) : LuckyDrawSpinResult()

    data class AlreadySpun(val award: LuckyDrawAwardDto?) : LuckyDrawSpinResult()
}
