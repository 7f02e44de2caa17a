package app.device.model

/**
 * Immutable display data for one health gauge: four texts, a progress value, four Int resource
 * fields and an availability flag.
 */
data class DeviceHealthMetric(
    val title: String,
    val centerValue: String,
    val subtitlePrimary: String,
    val subtitleSecondary: String,
    val progress: Int,
    val indicatorColorRes: Int,
    val trackColorRes: Int,
    val subtitlePrimaryColorRes: Int,
    val iconRes: Int,
    val isNotAvailable: Boolean
)
