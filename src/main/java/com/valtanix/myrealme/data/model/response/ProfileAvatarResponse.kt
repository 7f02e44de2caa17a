/*
 * Reads a profile image either at the top level or inside a nested user profile, and derives a
 * single avatar URL from the two.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * avatarUrl has only a getter and no backing field, so Gson never fills or writes it.
 */
data class ProfileAvatarResponse(
    @SerializedName("profile_image") val profileImage: String? = null,
    @SerializedName("profile")       val profile: UserProfile? = null
) {
    // Prefers the top-level image, falls back to the nested profile's; blank values count as missing.
    val avatarUrl: String? get() = profileImage?.takeIf { it.isNotBlank() }
        ?: profile?.profileImage?.takeIf { it.isNotBlank() }
}
