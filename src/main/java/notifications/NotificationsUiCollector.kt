/*
 * Renders each NotificationsUiState into NotificationsFragment. It submits the rows to the adapter
 * and switches between the spinner, the list and the empty message, which shows only once loading
 * ends with no rows. It shows any error once, then clears errorMessage in the view model's state
 * so that the next emission does not repeat it.
 */
package notifications

import android.view.View
import app.ui.base.showMessage
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import kotlinx.coroutines.flow.update
import model.NotificationsUiState

internal class NotificationsUiCollector(
    val fragment: NotificationsFragment,
) {
    suspend fun emit(state: NotificationsUiState) {
        fragment.adapter.submitList(state.items)

        val loading = state.isLoading
        fragment.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        fragment.binding.itemsList.visibility = if (loading) View.GONE else View.VISIBLE
        fragment.binding.messageText.visibility = if (!loading && state.items.isEmpty()) View.VISIBLE else View.GONE

        state.errorMessage?.let { error ->
            fragment.showMessage(error)
            fragment.viewModel.uiState.update { it.copy(errorMessage = null) }
        }
    }
}
