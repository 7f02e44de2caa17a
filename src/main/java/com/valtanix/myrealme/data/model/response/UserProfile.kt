/*
 * Gson model of the profile object nested in a user: names, contact, address and personal
 * details, each nullable and null when absent.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserProfile(
    @field:SerializedName("first_name")
    val firstName: String? = null,

    @field:SerializedName("last_name")
    val lastName: String? = null,

    @field:SerializedName("phone_number")
    val phoneNumber: String? = null,

    @field:SerializedName("profile_image")
    val profileImage: String? = null,

    @field:SerializedName("job")
    val job: String? = null,

    @field:SerializedName("address")
    val address: String? = null,

    @field:SerializedName("city")
    val city: String? = null,

    @field:SerializedName("state")
    val state: String? = null,

    @field:SerializedName("postal_code")
    val postalCode: String? = null,

    @field:SerializedName("country")
    val country: String? = null,

    @field:SerializedName("gender")
    val gender: String? = null,

    @field:SerializedName("age")
    val age: String? = null
)
