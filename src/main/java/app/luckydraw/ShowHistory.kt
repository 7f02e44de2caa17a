/*
 * Lucky-draw event holding a list of awards for the history display.
 */
package app.luckydraw

import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

data class ShowHistory(val awards: List<LuckyDrawAwardDto>) : LuckyDrawEvent()
