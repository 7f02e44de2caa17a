/*
 * Holds the notifications screen's state: the loaded DTO list, the server total, loading flags and
 * the NotificationsUiState flow that the fragment renders. The loader classes fill notifications
 * and call groupByDate, which turns the DTOs into date header rows, each followed by that date's
 * item rows. markAllAsRead succeeds at most once and then rewrites every item as read.
 */
package notifications

import androidx.lifecycle.ViewModel
import app.core.SuccessResult
import app.repository.NotificationRepository
import app.ui.sort.SortComparator
import com.valtanix.myrealme.data.model.response.NotificationDto
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import model.NotificationHeaderRow
import model.NotificationItem
import model.NotificationItemRow
import model.NotificationsUiState

class NotificationsViewModel(
    notificationRepository: NotificationRepository,
) : ViewModel() {
    val repository: NotificationRepository = notificationRepository

    /**
     * Mutable so that the loaders and the fragment's collector can update it; state is its
     * read-only view.
     */
    val uiState = MutableStateFlow(NotificationsUiState(emptyList(), true, false, false, 0, null))

    val state: StateFlow<NotificationsUiState> = uiState.asStateFlow()

    var notifications: MutableList<NotificationDto> = ArrayList()

    var todayLabel = "Today"

    var yesterdayLabel = "Yesterday"

    var totalCount = 0

    var isLoading = false

    /**
     * Once true, later calls return without contacting the repository. A failed call leaves it
     * false, so a later call retries.
     */
    var allMarkedRead = false

    /** Loads the first page; the screen starts it when its view is made. */
    suspend fun loadFirstPage() = InitialPageLoader(this)()

    /** Loads the page after the rows shown; the list asks when it nears its end. */
    suspend fun loadNextPage() = NextPageLoader(this)()

    suspend fun markAllAsRead() {
        if (allMarkedRead) {
            return
        }
        if (repository.markAllAsRead() is SuccessResult) {
            allMarkedRead = true
            // Replaces the list with read copies, and later pages append to this new list.
            notifications = notifications.map { it.copy(isRead = true) }.toMutableList()
            uiState.update { it.copy(items = groupByDate(notifications), unreadCount = 0) }
        }
    }

    fun groupByDate(dtos: List<NotificationDto>): List<Any> {
        if (dtos.isEmpty()) {
            return emptyList()
        }
        // Entries whose createdAt is missing, blank or unparseable are dropped entirely.
        val dated = dtos.mapNotNull { dto ->
            val createdAt = dto.createdAt
            val instant: Instant? = if (createdAt != null && createdAt.isNotBlank()) {
                // Plain ISO instants first, then timestamps with an offset.
                runCatching { Instant.parse(createdAt) }
                    .recoverCatching { OffsetDateTime.parse(createdAt).toInstant() }
                    .getOrNull()
            } else {
                null
            }
            if (instant == null) {
                return@mapNotNull null
            }
            // Grouping and the shown time both use the device's default zone, so an item at 23:30
            // UTC falls on the next day in zones ahead of UTC.
            val date = instant.atZone(ZoneId.systemDefault()).toLocalDate()
            // Matching ignores case: " Reward_Points " becomes "reward_points" and takes the first
            // branch.
            val type = (dto.notificationType?.trim() ?: "").lowercase(Locale.US)
            // Icon, background and highlight flag per notification type.
            val (iconRes, backgroundRes, highlighted) = when {
                // The first substring match wins, so the order of these branches matters.
                type.contains("point") || type.contains("reward") -> Triple(2131231116, 2131230918, true)
                type.contains("event") -> Triple(2131231098, 2131230919, false)
                type.contains("poll") -> Triple(2131231117, 2131230919, false)
                type.contains("product") -> Triple(2131231123, 2131230919, false)
                type.contains("lucky") -> Triple(2131231108, 2131230919, false)
                else -> Triple(2131231108, 2131230919, false)
            }
            val item = NotificationItem(
                dto.id,
                dto.title?.takeUnless { it.isBlank() } ?: "Notification",
                dto.message ?: "",
                type,
                dto.referenceId?.takeUnless { it.isBlank() },
                dto.isRead == true,
                NotificationDateFormats.timeFormatter.format(instant.atZone(ZoneId.systemDefault())),
                iconRes,
                backgroundRes,
                highlighted,
            )
            Pair(date, item)
        }
        // Items keep their input order within each date; only the groups themselves are reordered,
        // by SortComparator(3).
        return dated
            .groupBy({ it.first }, { it.second })
            .entries
            .sortedWith(SortComparator(3))
            .flatMap { (key, value) ->
                val label = when (key) {
                    // Today and yesterday are worked out again for every group, so the labels
                    // depend on when this runs.
                    LocalDate.now() -> todayLabel
                    LocalDate.now().minusDays(1L) -> yesterdayLabel
                    else -> NotificationDateFormats.dateFormatter.format(key)
                }
                // Each date yields one header followed by its items; two items today give a Today
                // header, then both items.
                buildList<Any> {
                    add(NotificationHeaderRow(label))
                    addAll(value.map { NotificationItemRow(it) })
                }
            }
    }
}
