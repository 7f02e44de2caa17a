/*
 * Gson request body for sign-up: names, email, phone, password and country, with an optional
 * referral code, promo code and device make that stay null unless given.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignupRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("password") val password: String,
    @SerializedName("country") val country: String,
    @SerializedName("referral_code") val referralCode: String? = null,
    @SerializedName("promo_code") val promoCode: String? = null,
    @SerializedName("device_make") val device: String? = null,
)
