/*
 * Keeps the device screen's filters and UI state; DeviceListLoader reads the filters and the
 * mutable flow and writes the next state into it.
 */
package app.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.model.MyDeviceUiState
import app.repository.DeviceRepository
import app.userdata.UserDataRepository
import device.DeviceName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Holds the device screen's UI state and the filters applied to the device list. */
internal class DeviceViewModel internal constructor(
    val deviceStatsProvider: DeviceName,
    internal val deviceRepository: DeviceRepository,
    userPreferences: UserDataRepository,
) : ViewModel() {

    /**
     * A null or blank value turns the matching filter off in DeviceListLoader.
     */
    var imeiFilter: String? = null
    var modelFilter: String? = null

    /**
     * Copied into myDeviceUrl on each load.
     */
    var statusFilter: String? = null

    val stateFlow = MutableStateFlow(MyDeviceUiState(healthMetrics = emptyList()))
    val state: StateFlow<MyDeviceUiState> = stateFlow.asStateFlow()

    init {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { observeUserPreferences(userPreferences) }
    }

    // The stored profile's IMEI, model and status become the list filters, kept up to date.
    private suspend fun observeUserPreferences(userPreferences: UserDataRepository) = StatsCollector(userPreferences, this)()
}
