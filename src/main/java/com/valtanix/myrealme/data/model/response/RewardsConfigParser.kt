/*
 * Turns a raw rewards config string into a RewardsConfigPayload that accepts either a bare array
 * of earn actions or an object root. Blank input, or a root of any other kind, yields the empty
 * default payload.
 */
package com.valtanix.myrealme.data.model.response

import com.google.gson.JsonParser
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

object RewardsConfigParser {
    private val gson = Gson()

    fun parse(raw: String): RewardsConfigPayload {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return RewardsConfigPayload()
        // An array root fills only earnPoints, so tiers, benefits and readMoreUrl keep their
        // defaults.
        return when (val el = JsonParser.parseString(trimmed)) {
            is JsonArray -> RewardsConfigPayload(
                earnPoints = gson.fromJson(el, Array<RewardConfigDto>::class.java).toList()
            )
            is JsonObject -> {
                val dto = gson.fromJson(el, RewardsConfigResponse::class.java)
                // earn_points wins over actions, and actions wins over reward_actions. A blank URL
                // becomes null.
                RewardsConfigPayload(
                    earnPoints = dto.earnPoints ?: dto.actions ?: dto.rewardActions ?: emptyList(),
                    tiers = dto.tiers ?: emptyList(),
                    benefits = dto.benefits ?: emptyList(),
                    readMoreUrl = dto.readMoreUrl?.takeIf { it.isNotBlank() },
                )
            }
            else -> RewardsConfigPayload()
        }
    }
}
