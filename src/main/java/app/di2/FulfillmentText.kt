/*
 * Turns a lucky-draw award's fulfillment status into display text using string resources for known
 * statuses.
 */
package app.di2

import android.content.Context
import com.valtanix.myrealme.R
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

/**
 * Fulfillment label resolver for a won lucky-draw award.
 *
 * [fulfillmentLabel] maps [LuckyDrawAwardDto.fulfillmentStatus] to a user-facing
 * string; unrecognised statuses are shown with underscores replaced by spaces and
 * the first letter capitalised.
 */
object FulfillmentText {

    fun fulfillmentLabel(context: Context, dto: LuckyDrawAwardDto): String {
        val raw = dto.fulfillmentStatus

        // Matching is case-insensitive and ignores surrounding whitespace, so " Delivered " maps
        // to the delivered label, and a whitespace-only status maps to the unknown label.
        val status = raw?.trim()?.lowercase()

        return when (status) {
            "delivered" -> context.getString(R.string.won_fulfillment_delivered)
            "packed" -> context.getString(R.string.won_fulfillment_packed)
            "handed_to_courier" -> context.getString(R.string.won_fulfillment_handed)
            "cancelled" -> context.getString(R.string.won_fulfillment_cancelled)
            "submitted" -> context.getString(R.string.won_fulfillment_submitted)
            "address_pending" -> context.getString(R.string.won_fulfillment_address_pending)
            // The fallback below works on the raw value, not the normalised one: "in_transit"
            // becomes "In transit", while "IN_TRANSIT" becomes "IN TRANSIT".
            null, "" -> context.getString(R.string.won_fulfillment_unknown)
            else -> raw.orEmpty().replace('_', ' ').replaceFirstChar { it.titlecase() }
        }
    }
}
