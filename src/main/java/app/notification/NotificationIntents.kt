package app.notification

import android.content.Intent
import android.net.Uri
import app.messaging.EventTarget
import app.messaging.LuckyDrawTarget
import app.messaging.PollTarget
import app.messaging.ProductTarget
import app.messaging.NotificationTarget
import java.util.Locale

object NotificationIntents {
    const val EXTRA_NOTIFICATION_TYPE = "notification_type"
    const val EXTRA_REFERENCE_ID = "reference_id"
    const val EXTRA_TARGET_TYPE = "type"
    const val EXTRA_TARGET_ID = "id"

    private const val URI_SCHEME = "myrealme"
    private const val URI_HOST = "notification"

    fun resolveTarget(intent: Intent?): NotificationTarget? {
        if (intent == null) {
            return null
        }
        intent.data?.let { uri ->
            val segments = uri.pathSegments
            if (uri.scheme == URI_SCHEME && uri.host == URI_HOST && segments.size == 2) {
                val id = segments[1].trim()
                if (id.isNotBlank()) {
                    when (segments[0].lowercase(Locale.US)) {
                        POLL_TYPE -> return PollTarget(id)
                        EVENT_TYPE -> return EventTarget(id)
                        PRODUCT_TYPE -> return ProductTarget(id)
                        // The URI path needs an exact type name, but both "lucky_draw" and
                        // "luckydraw" are accepted.
                        LUCKY_DRAW_TYPE, "luckydraw" -> return LuckyDrawTarget(id)
                    }
                }
            }
        }
        val targetType = intent.getStringExtra(EXTRA_TARGET_TYPE)?.takeIf { it.isNotBlank() }
        val targetId = intent.getStringExtra(EXTRA_TARGET_ID)?.takeIf { it.isNotBlank() }
        if (targetType != null && targetId != null) {
            // If createTarget does not recognise the type, the search goes on to the next source
            // rather than giving up.
            createTarget(targetType, targetId)?.let { return it }
        }
        val notificationType = intent.getStringExtra(EXTRA_NOTIFICATION_TYPE)
        val referenceId = intent.getStringExtra(EXTRA_REFERENCE_ID)
        if (!notificationType.isNullOrBlank() && !referenceId.isNullOrBlank()) {
            createTarget(notificationType, referenceId)?.let { return it }
        }
        // Extras are flattened to strings. Firebase Cloud Messaging metadata keys (google., gcm.,
        // from, collapse_key) are dropped so their values cannot add keywords to the fallback
        // search.
        val extras = intent.extras
        // String values are kept as-is; other values only when their text is not blank
        val values = extras?.keySet()
            ?.filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it == "from" || it == "collapse_key" }
            ?.mapNotNull { key ->
                when (val value = extras.get(key)) {
                    is String -> key to value
                    null -> null
                    else -> value.toString().takeIf { it.isNotBlank() }?.let { key to it }
                }
            }
            ?.toMap()
            .orEmpty()
        return resolveTargetFromMap(values)
    }

    fun resolveTargetFromMap(data: Map<String, String>): NotificationTarget? {
        if (data.isEmpty()) {
            return null
        }
        // Explicit id keys win before any type text is read, checked in this fixed order, so a
        // payload with both poll_id and event_id yields a poll.
        data["poll_id"]?.takeIf { it.isNotBlank() }?.trim()?.let { return PollTarget(it) }
        data["pollId"]?.takeIf { it.isNotBlank() }?.trim()?.let { return PollTarget(it) }
        data["event_id"]?.takeIf { it.isNotBlank() }?.trim()?.let { return EventTarget(it) }
        data["eventId"]?.takeIf { it.isNotBlank() }?.trim()?.let { return EventTarget(it) }
        data["product_id"]?.takeIf { it.isNotBlank() }?.trim()?.let { return ProductTarget(it) }
        data["productId"]?.takeIf { it.isNotBlank() }?.trim()?.let { return ProductTarget(it) }
        data["award_id"]?.takeIf { it.isNotBlank() }?.trim()?.let { return LuckyDrawTarget(it) }
        data["awardId"]?.takeIf { it.isNotBlank() }?.trim()?.let { return LuckyDrawTarget(it) }

        // Falls back to an empty string when no type key is set, and createTarget then matches
        // nothing.
        val type = listOf(
            data[EXTRA_NOTIFICATION_TYPE],
            data["notificationType"],
            data[EXTRA_TARGET_TYPE],
            data["action"],
            data["click_action"],
        ).firstOrNull { !it.isNullOrBlank() }.orEmpty()
        val id = listOf(data[EXTRA_REFERENCE_ID], data["referenceId"], data[EXTRA_TARGET_ID])
            .firstOrNull { !it.isNullOrBlank() }
            ?.trim()
        if (!id.isNullOrBlank()) {
            createTarget(type, id)?.let { return it }
            // Fall back to looking for a type keyword in the type and all payload values
            val routingText = buildString {
                append(type.lowercase(Locale.US))
                data.values.forEach { append(it.lowercase(Locale.US)) }
            }
            when {
                // The values are joined without separators, so a keyword can come from any value,
                // or even span two adjacent ones. Checks run poll first: type "open" with another
                // value "event_created" gives EventTarget.
                routingText.contains(POLL_TYPE) -> return PollTarget(id)
                routingText.contains(EVENT_TYPE) -> return EventTarget(id)
                routingText.contains(PRODUCT_TYPE) -> return ProductTarget(id)
                routingText.contains(LUCKY_KEYWORD) || routingText.contains(FULFILLMENT_TYPE) -> return LuckyDrawTarget(id)
            }
        }
        return null
    }

    fun copyIntentData(source: Intent?, target: Intent) {
        source?.extras?.let { target.putExtras(it) }
        source?.data?.let { target.data = it }
        normalizeIntent(target)
        // Resolves from the source when there is one. An Intent that resolves to nothing leaves
        // TargetHolder.target unchanged.
        resolveTarget(source ?: target)?.let { TargetHolder.target = it }
    }

    fun isEnabled(): Boolean = DebugConfig.enabled

    fun normalizeIntent(intent: Intent?) {
        val target = resolveTarget(intent) ?: return
        // Only the canonical URI and notification_type/reference_id are written; any type/id
        // extras stay, but the URI is checked first on the next resolve.
        intent?.data = buildTargetUri(target)
        intent?.putExtra(EXTRA_NOTIFICATION_TYPE, getTargetType(target))
        intent?.putExtra(EXTRA_REFERENCE_ID, target.id)
    }

    fun createTarget(type: String, id: String): NotificationTarget? {
        // Matching is by substring, and its order matters: "new_poll_vote" gives a poll, and
        // "product_event" gives an event because event is checked before product.
        val value = type.trim().lowercase(Locale.US)
        val referenceId = id.trim()
        if (referenceId.isBlank()) {
            return null
        }
        return when {
            value.contains(POLL_TYPE) -> PollTarget(referenceId)
            value.contains(EVENT_TYPE) -> EventTarget(referenceId)
            value.contains(PRODUCT_TYPE) -> ProductTarget(referenceId)
            value.contains(LUCKY_KEYWORD) || value.contains(FULFILLMENT_TYPE) -> LuckyDrawTarget(referenceId)
            else -> null
        }
    }

    fun buildTargetUri(target: NotificationTarget): Uri {
        // There is no else branch, so this when compiles only while these four are the only
        // NotificationTarget subtypes.
        val path = when (target) {
            is PollTarget -> "$POLL_TYPE/${target.id}"
            is EventTarget -> "$EVENT_TYPE/${target.id}"
            is ProductTarget -> "$PRODUCT_TYPE/${target.id}"
            is LuckyDrawTarget -> "$LUCKY_DRAW_TYPE/${target.id}"
        }
        return Uri.parse("$URI_SCHEME://$URI_HOST/$path")
    }

    fun getTargetType(target: NotificationTarget): String = when (target) {
        is PollTarget -> POLL_TYPE
        is EventTarget -> EVENT_TYPE
        is ProductTarget -> PRODUCT_TYPE
        is LuckyDrawTarget -> LUCKY_DRAW_TYPE
    }

    private const val POLL_TYPE = "poll"
    private const val EVENT_TYPE = "event"
    private const val PRODUCT_TYPE = "product"
    /**
     * Only this name is written out; LUCKY_KEYWORD and FULFILLMENT_TYPE are matched on input
     * alone.
     */
    private const val LUCKY_DRAW_TYPE = "lucky_draw"
    private const val LUCKY_KEYWORD = "lucky"
    private const val FULFILLMENT_TYPE = "fulfillment"
}
