/*
 * Lucky-draw event holding an award id and a completion percentage.
 */
package app.luckydraw

data class ShowAddress(val awardId: String, val completionPercent: Int) : LuckyDrawEvent()
