/*
 * Gson model of the author attached to a community post or an event or community comment: id,
 * names, username and profile image, each null when absent.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class AuthorDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("profile_image") val profileImage: String? = null,
)
