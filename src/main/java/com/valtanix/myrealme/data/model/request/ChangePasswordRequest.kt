/*
 * Gson request body carrying the current and the new password under old_password and new_password.
 */
package com.valtanix.myrealme.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChangePasswordRequest(
    @SerializedName("old_password") val oldPassword: String,
    @SerializedName("new_password") val newPassword: String,
)
