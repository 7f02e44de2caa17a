/*
 * Lucky-draw event holding one non-null award for the tracking display.
 */
package app.luckydraw

import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

data class ShowTracking(val award: LuckyDrawAwardDto) : LuckyDrawEvent()
