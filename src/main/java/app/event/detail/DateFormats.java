/*
 * Shared US-locale date formatters with full month names: month first with a comma, or day first
 * without.
 */
package app.event.detail;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class DateFormats {
    /**
     * Locale.US keeps month names in English whatever the device locale.
     */
    public static final DateTimeFormatter MONTH_FIRST_DATE_FORMAT = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US);
    public static final DateTimeFormatter DAY_FIRST_DATE_FORMAT = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.US);
}
