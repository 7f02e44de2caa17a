/*
 * Calls the lucky-draw API to spin for a device and to list a device's awards, and turns each
 * Retrofit response into a Result. spin handles success, HTTP 409 and other failures itself.
 * getMyAwards goes through safeCall and then normalises whichever JSON shape comes back, using
 * collectAwards to walk the tree and parseAwards to remove duplicates. Error bodies are read once
 * and passed to extractErrorMessage, which parseConflictResponse also uses before it looks for an
 * award the device has already won.
 */
package app.repository

import app.core.Result
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valtanix.myrealme.data.api.LuckyDrawApiService
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto
import com.valtanix.myrealme.data.model.response.LuckyDrawAddressRequest
import com.valtanix.myrealme.data.model.response.LuckyDrawConfigResponse
import com.valtanix.myrealme.data.model.response.LuckyDrawMyAwardsResult
import com.valtanix.myrealme.data.model.response.LuckyDrawSpinRequest
import com.valtanix.myrealme.data.model.response.LuckyDrawSpinResult
import device.DeviceId as DeviceSecureIdProvider
import kotlin.coroutines.cancellation.CancellationException

class LuckyDrawRepository(
    val api: LuckyDrawApiService,
    private val deviceSecureIdProvider: DeviceSecureIdProvider
) {
    /**
     * Shared by every deserialisation into LuckyDrawAwardDto, both in collectAwards and in
     * parseConflictResponse.
     */
    private val gson = Gson()

    suspend fun spin(deviceSerialNum: String): Result<LuckyDrawSpinResult> {
        return try {
            val response = api.spin(
                LuckyDrawSpinRequest(
                    deviceSerialNum = deviceSerialNum,
                    deviceSecureId = deviceSecureIdProvider.getDeviceId()
                )
            )
            when {
                response.isSuccessful -> {
                    // A successful status with no body counts as a failure, not as a no-prize
                    // result.
                    val body = response.body() ?: return Result.Error(
                        message = "Empty response body"
                    )
                    // The body is used both to choose the case and as the award's payload.
                    if (body.isNoPrize) {
                        Result.Success(LuckyDrawSpinResult.NoPrize)
                    } else {
                        Result.Success(LuckyDrawSpinResult.Award(body))
                    }
                }
                // A conflict may carry the award the device already won
                response.code() == 409 -> {
                    val parsed = parseConflictResponse(response)
                    // A 409 is a success only when its body names a real prize; otherwise the
                    // parsed message goes back as an error.
                    if (parsed.award == null || parsed.award.isNoPrize) {
                        Result.Error(message = parsed.message)
                    } else {
                        Result.Success(LuckyDrawSpinResult.AlreadySpun(parsed.award))
                    }
                }
                else -> {
                    // The error body is read once here and passed on as a string.
                    val errorBody = response.errorBody()?.string() ?: ""
                    Result.Error(message = extractErrorMessage(errorBody, response.raw().message))
                }
            }
        } catch (e: Exception) {
            // Any exception thrown here becomes an error, including failures while building the
            // request or reading the body, and not only network faults.
            Result.Error(message = e.localizedMessage ?: "Network error")
        }
    }

    /**
     * Accepts either a bare array of awards or an envelope object; errors and Loading from
     * safeCall are passed through unchanged.
     */
    suspend fun getMyAwards(deviceSerialNum: String): Result<LuckyDrawMyAwardsResult> =
        when (val result = safeCall { api.myAwards(deviceSerialNum) }) {
            is Result.Success -> {
                val raw = result.data
                Result.Success(
                    when {
                        raw is JsonArray -> {
                            LuckyDrawMyAwardsResult(
                                items = parseAwards(raw)
                            )
                        }
                        raw is JsonObject -> {
                            val obj = raw.asJsonObject
                            // When records exists, only that field is searched. Without it, the
                            // whole object is walked, but an object that has device_already_spun
                            // or message_code and no records yields no items, because
                            // collectAwards stops at it.
                            val items = if (obj.has("records")) {
                                parseAwards(obj.get("records"))
                            } else {
                                parseAwards(raw)
                            }
                            // Parsed on its own because collectAwards never descends into
                            // device_award when the object is an envelope; a malformed value
                            // becomes null.
                            val deviceAward = obj.get("device_award")
                                ?.takeIf { it.isJsonObject }
                                ?.let { runCatching { gson.fromJson(it, LuckyDrawAwardDto::class.java) }.getOrNull() }
                            // Each optional field is kept only when its JSON type fits. Without a
                            // numeric total, the count of deduplicated items is used, so 3 unique
                            // records give total 3. Blank strings become null, and
                            // device_already_spun is false unless it is a real boolean. A
                            // primitive or null root gives a default-constructed result.
                            LuckyDrawMyAwardsResult(
                                items = items,
                                total = obj.get("total")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
                                    ?: items.size,
                                campaignId = obj.get("campaign_id")?.takeIf { it.isJsonPrimitive }?.asString?.trim()
                                    ?.takeIf { it.isNotEmpty() },
                                deviceAlreadySpun = obj.get("device_already_spun")
                                    ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
                                    ?.asBoolean
                                    ?: false,
                                messageCode = obj.get("message_code")?.takeIf { it.isJsonPrimitive }?.asString?.trim()
                                    ?.takeIf { it.isNotEmpty() },
                                message = obj.get("message")?.takeIf { it.isJsonPrimitive }?.asString?.trim()
                                    ?.takeIf { it.isNotEmpty() },
                                deviceAward = deviceAward
                            )
                        }
                        else -> LuckyDrawMyAwardsResult()
                    }
                )
            }
            is Result.Error -> result
            is app.core.Loading -> result
        }

    /** The wheel configuration of a campaign. */
    suspend fun fetchConfig(campaignId: String?): Result<LuckyDrawConfigResponse> =
        safeCall { FetchConfigContinuation(campaignId.orEmpty(), this)() }

    /** One award of the device, by its code. */
    suspend fun fetchMyAward(awardCode: String?): Result<LuckyDrawAwardDto> =
        safeCall { FetchMyAwardContinuation(awardCode.orEmpty(), this)() }

    /** Sends the delivery address of an award; the reply is the updated award. */
    suspend fun submitAddress(awardCode: String, request: LuckyDrawAddressRequest): Result<LuckyDrawAwardDto> =
        safeCall { SubmitAddressContinuation(awardCode, request, this)() }

    /**
     * Order is kept and the first copy wins. Awards without resolvedId fall back to a composite
     * key, so two with itemId 5, label "A" and no campaign both map to "5|A|null" and only one
     * stays.
     */
    private fun parseAwards(raw: JsonElement?): List<LuckyDrawAwardDto> =
        buildList<LuckyDrawAwardDto> {
            collectAwards(raw, this)
        }.distinctBy { award ->
            award.resolvedId ?: "${award.itemId}|${award.label}|${award.campaignId}"
        }

    // Walks the JSON tree and collects every object that looks like an award
    private fun collectAwards(raw: JsonElement?, out: MutableList<LuckyDrawAwardDto>) {
        when (raw) {
            // Primitives match no branch and add nothing.
            null, is JsonNull -> return
            is JsonArray -> raw.forEach { collectAwards(it, out) }
            is JsonObject -> {
                val obj = raw.asJsonObject
                // Envelope objects are searched only through records, so their other fields,
                // device_award included, never add to the list.
                if (obj.has("records") || obj.has("device_already_spun") || obj.has("message_code")) {
                    obj.get("records")?.let { collectAwards(it, out) }
                    return
                }
                // A label alone is not enough; it counts only together with campaign_id, result or
                // icon_url.
                val looksLikeAward = obj.has("award_id") ||
                    obj.has("lucky_draw_award_id") ||
                    obj.has("item_id") ||
                    obj.has("prize_type") ||
                    obj.has("points_value") ||
                    obj.has("voucher_code") ||
                    obj.has("fulfillment_status") ||
                    obj.has("requires_address") ||
                    (obj.has("label") && (obj.has("campaign_id") || obj.has("result") || obj.has("icon_url")))
                if (looksLikeAward) {
                    // Objects that fail to deserialise are skipped silently.
                    runCatching { gson.fromJson(obj, LuckyDrawAwardDto::class.java) }.getOrNull()?.let(out::add)
                }
                // Children are walked even after a match, so nested awards are collected too;
                // parseAwards removes any duplicates this causes.
                obj.entrySet().forEach { (_, value) -> collectAwards(value, out) }
            }
        }
    }

    /**
     * Shared wrapper: a null body on success, an HTTP error and a thrown exception all become
     * Result.Error with the same messages that spin uses.
     */
    private suspend fun <T> safeCall(call: suspend () -> retrofit2.Response<T>): Result<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) Result.Success(body)
                else Result.Error(message = "Empty response body")
            } else {
                val errorBody = response.errorBody()?.string() ?: ""
                Result.Error(message = extractErrorMessage(errorBody, response.raw().message))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(message = e.localizedMessage ?: "Network error")
        }
    }

    private fun parseConflictResponse(response: retrofit2.Response<*>): ParsedLuckyDrawError {
        // Read a single time because the error body stream can be consumed only once; the same
        // string feeds both the message and the award search.
        val errorBody = response.errorBody()?.string().orEmpty()
        val message = extractErrorMessage(errorBody, response.raw().message)
        val award = runCatching {
            if (errorBody.isBlank()) return@runCatching null
            val root = JsonParser.parseString(errorBody).asJsonObject
            val detail = root.get("detail")
            // The award may sit under detail or at the root of the body.
            val detailObject = if (detail != null && detail.isJsonObject) detail.asJsonObject else root
            // This test is narrower than collectAwards: only award_id, item_id or prize_type mark
            // an award. A parse failure or a non-object root gives a null award.
            if (detailObject.has("award_id") || detailObject.has("item_id") || detailObject.has("prize_type")) {
                gson.fromJson(detailObject, LuckyDrawAwardDto::class.java)
            } else {
                null
            }
        }.getOrNull()
        return ParsedLuckyDrawError(message = message, award = award)
    }

    private fun extractErrorMessage(errorBody: String, fallback: String): String {
        // The fallback is the HTTP reason phrase, and then a fixed generic text.
        if (errorBody.isBlank()) return fallback.takeIf { it.isNotBlank() } ?: "Something went wrong"
        val parsed = runCatching {
            val root = JsonParser.parseString(errorBody).asJsonObject
            val detail = root.get("detail")
            // Order of preference: detail.message when detail is an object, detail itself when it
            // is a primitive, then root message, then root error. So
            // {"detail":{"code":1},"message":"x"} gives "x", and {"detail":"Taken"} gives "Taken".
            when {
                detail != null && detail.isJsonObject ->
                    detail.asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                detail != null && detail.isJsonPrimitive ->
                    detail.asString
                else -> null
            } ?: root.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                ?: root.get("error")?.takeIf { it.isJsonPrimitive }?.asString
        }.getOrNull()
        // A blank message, or a body that is not a JSON object, falls back the same way as an
        // empty body.
        return parsed?.takeIf { it.isNotBlank() } ?: fallback.takeIf { it.isNotBlank() } ?: "Something went wrong"
    }
}
