/*
 * Only afterTextChanged does any work. The fragment passed in must match the mode, because each
 * branch casts it to its concrete fragment type and then updates state held in that fragment's
 * ViewModel.
 */
package app.rewards2

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment as BaseFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import app.storelist.runSearchDebounce
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment
import kotlinx.coroutines.launch

/**
 * Shared text watcher for RedeemQrFragment and StoreListingFragment.
 *
 * Modes:
 *   [REDEEM_QR] — validates and stores numeric input in the redeem ViewModel.
 *   [STORE_SEARCH] — stores the search query and restarts the store search job
 *   (also for any other value).
 */
class InputTextWatcher(
    private val fragment: BaseFragment,
    private val mode: Int,
) : TextWatcher {

    companion object {
        const val REDEEM_QR = 0
        const val STORE_SEARCH = 1
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        when (mode) {
            REDEEM_QR -> {
                val vm = (fragment as RedeemQrFragment).viewModel
                // Non-digits are dropped before storing, so pasting "1,200" stores "1200".
                // Validation checks that filtered text against the userPoints already held in
                // state.
                val numeric = text.filter { it.isDigit() }
                vm.mutableUiState.update { current ->
                    current.copy(
                        pointsInput = numeric,
                        validationMessage = vm.validatePoints(current.userPoints, numeric),
                    )
                }
            }
            else -> {
                val vm = (fragment as StoreListingFragment).viewModel
                vm.uiStateFlow.update { it.copy(searchQuery = text) }
                // Each keystroke cancels the previous job before launching a new one, so at most
                // one job is pending at a time. That job constructs StoreSearchDebouncer with the
                // ViewModel.
                vm.currentJob?.cancel()
                vm.currentJob = vm.viewModelScope.launch {
                    vm.runSearchDebounce()
                }
            }
        }
    }
}
