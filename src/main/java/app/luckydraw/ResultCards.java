/*
 * Static factories for LuckyDrawSegment cards, plus three colour constants parsed from hex
 * strings. Both factories fill the first and seventh arguments with null and use the same fixed
 * colour; they differ in title, unit text, the yellow flag and the last argument, 229 for the
 * best-of-luck card and 193 for a measure card.
 */
package app.luckydraw;

import android.graphics.Color;

public final class ResultCards {
    /**
     * Parsed once at class load; a malformed string would make Color.parseColor throw and fail
     * class initialisation.
     */
    public static final int COLOR_YELLOW = Color.parseColor("#FFC915");  // rgb(255, 201, 21)
    public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");   // rgb(255, 255, 255)
    public static final int COLOR_ORANGE = Color.parseColor("#C4782A"); // rgb(196, 120, 42)

    public static LuckyDrawSegment createBestOfLuckCard(int ordinal) {
        return new LuckyDrawSegment(
                null,
                "BEST OF LUCK",
                null,
                ordinal,
                -16777216, // opaque black
                false,
                null,
                null
        );
    }

    /**
     * Caller supplies the title and yellow flag; the unit text is always "mAh".
     */
    public static LuckyDrawSegment createMeasureCard(int ordinal, String title, boolean isYellow) {
        return new LuckyDrawSegment(
                null,
                title,
                "mAh",
                ordinal,
                -16777216, // opaque black
                isYellow,
                null,
                null
        );
    }
}
