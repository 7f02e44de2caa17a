/*
 * The app's tier helper that the shrinker moved into this package: a gives the badge drawable of a
 * reward tier from its code or name (Silver, Gold, Platinum, in any case); an unknown or missing
 * tier shows the Silver badge, the entry tier.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.valtanix.myrealme.R

object s5_2 {
    @JvmStatic
    fun a(tier: String?): Int {
        val key = tier?.trim()?.lowercase().orEmpty()
        return when {
            key.contains("platinum") -> R.drawable.ic_tier_platinum
            key.contains("gold") -> R.drawable.ic_tier_gold
            else -> R.drawable.ic_tier_silver
        }
    }
}
