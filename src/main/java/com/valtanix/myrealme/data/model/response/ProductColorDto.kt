/*
 * Carries one product colour's display name and hex value as read from JSON; either may be null
 * when its key is missing.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductColorDto(
    @SerializedName("color_name") val colorName: String? = null,
    @SerializedName("color_hex") val colorHex: String? = null
)
