/*
 * Formats of the notifications list: the time shown on an item, and the date of a group header
 * older than yesterday.
 */
package notifications

import java.time.format.DateTimeFormatter
import java.util.Locale

object NotificationDateFormats {
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)
}
