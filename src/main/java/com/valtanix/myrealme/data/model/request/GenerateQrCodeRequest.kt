/*
 * Carries the number of points to redeem, serialized by Gson as points_to_redeem.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GenerateQrCodeRequest(
    @SerializedName("points_to_redeem")
    val pointsToRedeem: Int
)
