package app.device.model

/**
 * Immutable device-screen state with defaults for every field, so MyDeviceUiState() gives an
 * empty, unregistered state with no metrics.
 */
data class MyDeviceUiState(
    val deviceName: String = "",
    val androidVersion: String = "",
    val isRegistered: Boolean = false,
    val myDeviceUrl: String? = null,
    val deviceBrandLogoRes: Int = 2131231100,
    val healthMetrics: List<DeviceHealthMetric> = emptyList(),
    val otherDevices: List<OtherRegisteredDeviceItem> = emptyList()
)
