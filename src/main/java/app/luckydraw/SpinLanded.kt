/*
 * Lucky-draw event with the landed segment index, a miss flag and an award that may be null.
 */
package app.luckydraw

import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

data class SpinLanded(val index: Int, val isMiss: Boolean, val award: LuckyDrawAwardDto?) : LuckyDrawEvent()
