/*
 * Appends the next page of up to 50 notifications, using the current list size as the offset, and
 * republishes the grouped rows. totalCount from the first page is kept as is, so hasMore turns
 * false once the list reaches it.
 */
package notifications

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.flow.update

internal class NextPageLoader(
    private val viewModel: NotificationsViewModel,
) {
    suspend operator fun invoke() {
        val uiStateFlow = viewModel.uiState
        viewModel.isLoading = true
        // Only isLoadingMore is set here, so the full-screen spinner stays hidden while paging.
        uiStateFlow.update { it.copy(isLoadingMore = true) }

        when (val result =
            viewModel.repository.getNotifications(offset = viewModel.notifications.size, limit = 50)) {
            is SuccessResult -> {
                val list = result.data.items ?: emptyList()
                viewModel.notifications.addAll(list)
                uiStateFlow.update {
                    it.copy(
                        items = viewModel.groupByDate(viewModel.notifications),
                        isLoadingMore = false,
                        hasMore = viewModel.notifications.size < viewModel.totalCount,
                    )
                }
            }

            is ErrorResult -> {
                uiStateFlow.update { it.copy(isLoadingMore = false, errorMessage = result.message) }
            }
            Loading -> Unit
        }
        viewModel.isLoading = false
    }
}
