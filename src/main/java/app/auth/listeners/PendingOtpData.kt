/*
 * Keeps an email and a phone string together as one value, with data-class equality and copy.
 */
package app.auth.listeners

data class PendingOtpData(
    val email: String,
    val phone: String
)
