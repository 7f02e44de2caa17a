/*
 * Strips phone input down to digits and holds two patterns for checking the result.
 */
package app.core

object PhoneNumberUtils {

    val shortCodePattern = Regex("^3[0-9]{9}$")
    /**
     * Accepts 6 to 15 digits with no leading zero; shortCodePattern accepts exactly 10 digits
     * starting with 3.
     */
    val numberPattern = Regex("^[1-9][0-9]{5,14}$")

    fun normalizeDigits(input: String): String {
        val digits = buildString {
            input.forEach { ch ->
                if (ch.isDigit()) append(ch)
            }
        }
        // Drops only one leading zero, e.g. "(0) 012-3" becomes "00123" and then "0123".
        return digits.removePrefix("0")
    }

}
