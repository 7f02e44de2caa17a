/*
 * Gson-mapped reply to a post image upload: the URL the image is served under.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class CommunityPostImageUploadResponse(
    @SerializedName("image_url") val imageUrl: String? = null,
)
