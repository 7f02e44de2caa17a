/*
 * Gson-mapped error body of a failed call. detail may be a string, an object carrying a message,
 * or a list of validation errors each carrying msg, so it is kept as a JSON tree; displayMessage
 * picks the first readable text of detail, then message, then error.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("detail") val detail: JsonElement? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("error") val error: String? = null,
) {
    /**
     * Null when no part of the body carries a non-blank text, so callers fall back to the HTTP
     * status message.
     */
    val displayMessage: String?
        get() {
            val fromDetail = when {
                detail == null || detail.isJsonNull -> null
                detail.isJsonPrimitive -> detail.asString
                detail.isJsonObject -> detail.asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                detail.isJsonArray -> detail.asJsonArray.firstOrNull { it.isJsonObject }
                    ?.asJsonObject?.get("msg")?.takeIf { it.isJsonPrimitive }?.asString
                else -> null
            }
            return listOf(fromDetail, message, error).firstOrNull { !it.isNullOrBlank() }
        }
}
