/*
 * Converts a raw tier response into a TiersPayload, accepting either a bare JSON array of tiers or
 * an object holding a tiers field.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.Gson
import com.google.gson.JsonParser

object TierRangesParser {
    private val gson = Gson()
    fun parse(raw: String): TiersPayload {
        val trimmed = raw.trim()
        // Whitespace-only input yields an empty list before JsonParser.parseString is ever called.
        if (trimmed.isEmpty()) return TiersPayload()
        val tree = JsonParser.parseString(trimmed)
        return when {
            tree.isJsonArray -> TiersPayload(
                tiers = gson.fromJson(tree, Array<TierDto>::class.java).toList()
            )
            tree.isJsonObject -> {
                val wrapped = gson.fromJson(tree, TiersResponse::class.java)
                TiersPayload(wrapped.tiers)
            }
            else -> TiersPayload()
        }
    }
}
