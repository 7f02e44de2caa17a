/*
 * Lucky-draw event holding one non-null message string.
 */
package app.luckydraw

data class ShowServerMessage(val message: String) : LuckyDrawEvent()
