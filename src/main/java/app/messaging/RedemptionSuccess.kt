/*
 * A redeemed QR code, as the notification center reports it: the dialog's title and message, and
 * the points used and left when known.
 */
package app.messaging

data class RedemptionSuccess(
    val title: String?,
    val body: String?,
    val consumed: Int?,
    val remaining: Int?,
)
