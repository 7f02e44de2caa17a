/*
 * Builds the device screen's next state and publishes it through the ViewModel's state flow.
 * load() prepares a base state and a list of excluded model names on the IO dispatcher. It then
 * filters and maps the repository's devices and writes one combined state.
 */
package app.devices

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import app.device.model.OtherRegisteredDeviceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the user's registered devices from the repository, applies local filters, and
 * pushes them into the ViewModel's UI state.
 */
internal class DeviceListLoader(private val viewModel: DeviceViewModel) {

    suspend fun load() {
        val nextState = withContext(Dispatchers.IO) {
            DeviceInfoLoader(viewModel)()
        }
        // This step takes nextState, so the two preparation steps must run in this order. The
        // repository call below runs on the caller's dispatcher.
        val addedDeviceIds = withContext(Dispatchers.IO) {
            NonBlankNamesCollector(nextState, viewModel, null).invoke(this, null) as List<String>
        }
        val devices = when (val result = viewModel.deviceRepository.getRegisteredDevices()) {
            is SuccessResult -> result.data
                .filter { dto ->
                    // Skip devices matching the IMEI or model filter, and any model
                    // contained in the excluded set.
                    !(!viewModel.imeiFilter.isNullOrBlank() &&
                            dto.imei.equals(viewModel.imeiFilter, ignoreCase = true)) &&
                            !(!viewModel.modelFilter.isNullOrBlank() &&
                                    dto.deviceModel.equals(viewModel.modelFilter, ignoreCase = true)) &&
                            addedDeviceIds.none {
                                // Matches are case-insensitive, and a null or blank filter is
                                // ignored; for example imeiFilter "ab12" drops a device whose IMEI
                                // is "AB12".
                                dto.deviceModel.equals(it, ignoreCase = true)
                            }
                }
                .map { dto ->
                    val resolvedName = dto.deviceModel.ifBlank { dto.id }
                    // The title falls back to the id when the model is blank, so model "" and id
                    // "d7" give title "d7".
                    OtherRegisteredDeviceItem(
                        id = dto.id,
                        deviceModel = resolvedName,
                        status = dto.status,
                    )
                }

            is ErrorResult -> emptyList()
            // Loading keeps the list already shown; an error clears it.
            Loading -> viewModel.stateFlow.value.otherDevices
        }
        // isRegistered is taken from the current state rather than from nextState, and
        // statusFilter is copied into myDeviceUrl.
        viewModel.stateFlow.value = nextState.copy(
            isRegistered = viewModel.stateFlow.value.isRegistered,
            myDeviceUrl = viewModel.statusFilter,
            otherDevices = devices,
        )
    }
}
