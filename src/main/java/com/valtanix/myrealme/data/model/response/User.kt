/*
 * Maps a user JSON object onto Kotlin properties through Gson's SerializedName keys, with every
 * field nullable and defaulting to null so missing keys are tolerated. Nested profile, tier and
 * device objects map to their own types, and displayName is computed from the profile rather than
 * read from JSON.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * displayName example: firstName "Ana" with no lastName joins to "Ana"; with no profile both parts
 * drop out, the empty join is blank, and the result is null.
 */
@Keep
data class User(
    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("username")
    val username: String? = null,

    @field:SerializedName("role")
    val role: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("reward_points")
    val rewardPoints: Int? = null,

    @field:SerializedName("is_verified")
    val isVerified: Boolean? = null,

    @field:SerializedName("is_active")
    val isActive: Boolean? = null,

    @field:SerializedName("last_login")
    val lastLogin: String? = null,

    @field:SerializedName("created_at")
    val createdAt: String? = null,

    @field:SerializedName("profile")
    val profile: UserProfile? = null,

    @field:SerializedName("tier")
    val tier: UserTier? = null,

    @field:SerializedName("is_registered")
    val isRegistered: Boolean? = null,

    @field:SerializedName("device_model")
    val deviceModel: String? = null,

    @field:SerializedName("device")
    val device: UserDevice? = null,

    @field:SerializedName("device_model_image_url")
    val myDevice: String? = null
)
{
    // First and last name joined by a space, skipping missing parts; null when nothing is left
    val displayName: String?
        get() = listOfNotNull(profile?.firstName, profile?.lastName)
            .joinToString(" ")
            .takeIf { name -> name.isNotBlank() }
}
