/*
 * Loads the first page of up to 50 notifications and replaces the view model's list and total with
 * it. isLoading is set around the request. On success it publishes grouped rows, hasMore and the
 * unread count. On an error it keeps the existing rows and sets the message. If anything is
 * unread, it then asks the view model to mark everything as read.
 */
package notifications

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.flow.update

internal class InitialPageLoader(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke() {
        val uiStateFlow = viewModel.uiState
        viewModel.isLoading = true
        uiStateFlow.update { it.copy(isLoading = true, errorMessage = null) }

        when (val result = viewModel.repository.getNotifications(offset = 0, limit = 50)) {
            is SuccessResult -> {
                val data = result.data
                // Without a server total, the page size counts as the total: 30 items give total
                // 30 and hasMore false.
                val total = data.total ?: (data.items ?: emptyList()).size
                viewModel.totalCount = total
                viewModel.notifications = (data.items ?: emptyList()).toMutableList()

                val unreadCount =
                    data.unreadCount ?: viewModel.notifications.count { item -> item.isRead != true }

                uiStateFlow.update {
                    it.copy(
                        items = viewModel.groupByDate(viewModel.notifications),
                        isLoading = false,
                        hasMore = viewModel.notifications.size < viewModel.totalCount,
                        unreadCount = unreadCount,
                    )
                }

                if (unreadCount > 0) {
                    viewModel.markAllAsRead()
                }
            }

            is ErrorResult -> {
                uiStateFlow.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
            Loading -> Unit
        }
        viewModel.isLoading = false
    }
}
