/*
 * Lucky-draw event holding one non-null award for the congratulations display.
 */
package app.luckydraw

import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

data class ShowCongrats(val award: LuckyDrawAwardDto) : LuckyDrawEvent()
