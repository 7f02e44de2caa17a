package app.device.model

/**
 * One entry for another registered device; imageRes takes its default when omitted.
 */
data class OtherRegisteredDeviceItem(
    val id: String,
    val deviceModel: String,
    val status: String,
    val imageRes: Int = 2131231107
)
