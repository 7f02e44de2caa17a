/*
 * InputTextWatcher's branch for the store list's search box (STORE_SEARCH and any mode other than
 * REDEEM_QR), kept here unchanged until that screen builds; this file stays out of the build (see
 * build/left-out.txt). Until then only REDEEM_QR reacts to text changes.
 */
package app.rewards2

import androidx.lifecycle.viewModelScope
import app.storelist.runSearchDebounce
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

// afterTextChanged, inside when (mode):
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
