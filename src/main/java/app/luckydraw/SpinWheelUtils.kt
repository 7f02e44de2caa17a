/*
 * Holds three wheel colors, parsed once from hex strings, and a lookup for the first no-prize
 * segment.
 */
package app.luckydraw

import androidx.core.graphics.toColorInt

object SpinWheelUtils{

     val PRIMARY_COLOR = "#FFC915".toColorInt()
     val LIGHT_COLOR = "#ffe899".toColorInt()
     val ACCENT_COLOR = "#C4782A".toColorInt()

  /** Index of the first segment that holds no prize, or 0 when there is none. */
  fun countPrizes(segments: List<LuckyDrawSegment>): Int {
        // A segment matches on id NO_PRIZE, or on "no prize" in its title or subtitle, ignoring
        // case; for the segments [A, B, NO_PRIZE] the result is 2.
        val index = segments.indexOfFirst {
            it.id.equals("NO_PRIZE", ignoreCase = true) ||
                    listOfNotNull(it.title, it.subtitle).joinToString(" ").contains("no prize", ignoreCase = true) ||
                    it.title.contains("no prize", ignoreCase = true)
        }
        // No match also yields 0, which cannot be told apart from a match at index 0.
        return if (index >= 0) index else 0
    }
}
