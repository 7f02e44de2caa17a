/*
 * The app's tier helper (kept by the shrinker in this package): a gives the icon of a reward tier
 * from its code or name (Silver, Gold, Platinum, in any case); an unknown or missing tier gets the
 * Silver icon, the entry tier.
 */
package com.google.android.gms.internal.mlkit_vision_barcode

import com.valtanix.myrealme.R

object s5_2 {
    @JvmStatic
    fun a(tier: String?): Int = when (tier?.trim()?.lowercase()) {
        "gold" -> R.drawable.ic_tier_gold
        "platinum" -> R.drawable.ic_tier_platinum
        else -> R.drawable.ic_tier_silver
    }
}
