/*
 * Draws one StoreListingUiState onto the fragment's views. Once it has acted on the one-shot
 * fields, the error message and the scroll request, it clears them in the view model so that later
 * emissions do not repeat them.
 */
package app.storelist

import android.view.View
import app.store.model.StoreListingUiState
import app.ui.binding.SearchBarBinding
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment
import kotlinx.coroutines.flow.update

fun StoreListingFragment.renderStoreListing(state: StoreListingUiState) {
    val binding = binding as SearchBarBinding
    binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

    adapter.submitList(state.filterStores())

    // The empty hint shows only when the filtered list is empty and neither a running load nor an
    // error explains it.
    val isEmpty = state.filterStores().isEmpty() && !state.isLoading && state.errorMessage == null
    binding.countText.visibility = if (isEmpty) View.VISIBLE else View.GONE

    binding.hintText.setText(state.filter.labelRes)

    // Info codes map to strings, and an unknown or null code hides the text.
    val infoText = when (state.infoMessage) {
        "unable_location" ->
            getString(R.string.unable_to_fetch_location)

        "permission_denied" ->
            getString(R.string.location_permission_denied_title)

        "offline" ->
            getString(R.string.offline_cached_data)

        else -> null
    }

    binding.emptyText.visibility =
        if (infoText.isNullOrBlank().not()) View.VISIBLE else View.GONE
    binding.emptyText.text = infoText

    state.errorMessage?.let {
        // The error is cleared after being shown so that the next state does not show it again.
        showError(it)
        viewModel.uiStateFlow.update { current ->
            current.copy(errorMessage = null)
        }
    }

    if (state.scrollToNearest && state.filterStores().isNotEmpty()) {
        // Scrolls to the top, then resets the flag so the scroll happens once per request.
        binding.resultsList.scrollToPosition(0)
        viewModel.uiStateFlow.update {
            it.copy(scrollToNearest = false)
        }
    }
}
