/*
 * What the notifications screen shows: its rows (date headers and notification items), the
 * first-page and next-page loading flags, whether more pages remain, the unread count and an
 * error to show once.
 */
package model

data class NotificationsUiState(
    val items: List<Any>,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val unreadCount: Int,
    val errorMessage: String?,
)
