/*
 * Copies a MyDeviceUiState into the fragment's binding and its two adapters on each call. The
 * header texts, icon and registration status are set first, then the health metrics go to the
 * horizontal adapter and the other devices to the vertical adapter. The list section is shown only
 * when there are other devices.
 */
package app.devices

import app.auth.listeners.TaskDispatcher
import app.device.model.MyDeviceUiState
import app.ui.binding.SearchResultsBinding
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.ui.dashboard.device.MyDevicesFragment

/**
 * Binds the device state to the views and adapters of [MyDevicesFragment].
 */
class DeviceInfoUpdater(private val fragment: MyDevicesFragment) {
    suspend operator fun invoke(data: MyDeviceUiState) {
        // The !! throws if the fragment's binding is null, so call this only while the fragment's
        // view exists.
        val binding = fragment.binding!! as SearchResultsBinding
        binding.sortText.text = data.deviceName
        binding.countText.text = data.androidVersion

        // A null, empty or whitespace-only URL falls through to the brand logo. A non-blank URL is
        // passed to p5_2.c with the same logo as its fallback.
        val urlStr = data.myDeviceUrl?.trim().orEmpty()
        if (urlStr.isNotBlank()) {
            p5_2.c(
                imageView = binding.iconView,
                imageUrl = urlStr,
                fallbackResId = data.deviceBrandLogoRes
            )
        } else {
            binding.iconView.setImageResource(data.deviceBrandLogoRes)
        }

        // Registration chooses both the label and its color below, so the two always change
        // together.
        val statusStr = if (data.isRegistered) fragment.getString(2132017776) else fragment.getString(2132017772)
        binding.titleText.text = statusStr

        val colorRes = if (data.isRegistered) 2131099678 else 2131099786
        val statusColor = fragment.requireContext().getColor(colorRes)
        binding.titleText.setTextColor(statusColor)

        // The metrics are handed on together with a FragmentCallback built with tag 2 and this
        // fragment.
        fragment.horizontalAdapter.submitList(data.healthMetrics, TaskDispatcher(2, fragment))
        fragment.verticalAdapter.submitList(data.otherDevices)

        val hasOtherDevices = data.otherDevices.isNotEmpty()
        // The values are View.VISIBLE (0) and View.GONE (8), so an empty list also removes the
        // header and list from the layout.
        binding.filterText.visibility = if (hasOtherDevices) 0 else 8
        binding.suggestionsList.visibility = if (hasOtherDevices) 0 else 8
    }
}
