/*
 * App-update details from the home feed. All seven fields are nullable; shouldForce and
 * shouldPrompt read them as flags, with null counting as false.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.annotations.SerializedName

data class AppUpdateDto(
    @SerializedName("latest_version") val latestVersion: String? = null,
    @SerializedName("min_supported_version") val minSupportedVersion: String? = null,
    @SerializedName("current_version") val currentVersion: String? = null,
    @SerializedName("update_available") val updateAvailable: Boolean? = null,
    @SerializedName("force_update") val forceUpdate: Boolean? = null,
    @SerializedName("store_url") val storeUrl: String? = null,
    @SerializedName("release_notes") val releaseNotes: String? = null
) {
    val shouldForce: Boolean get() = forceUpdate == true

    // A forced update is always prompted, even when update_available is missing.
    val shouldPrompt: Boolean get() = updateAvailable == true || shouldForce
}
