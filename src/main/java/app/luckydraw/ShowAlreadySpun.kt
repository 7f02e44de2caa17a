/*
 * Lucky-draw event holding a message that may be null.
 */
package app.luckydraw

data class ShowAlreadySpun(val message: String?) : LuckyDrawEvent()
