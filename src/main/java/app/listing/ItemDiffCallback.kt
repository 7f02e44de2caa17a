/*
 * Supplies item comparisons for the two device lists, picking the item type by kind.
 */
package app.listing

import androidx.recyclerview.widget.DiffUtil
import app.device.model.DeviceHealthMetric
import app.device.model.OtherRegisteredDeviceItem

/** [kind] 0 compares [DeviceHealthMetric]s, any other value [OtherRegisteredDeviceItem]s. */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    companion object {
        @JvmField
        val detailsDiff = ItemDiffCallback(0)

        @JvmField
        val summaryDiff = ItemDiffCallback(1)
    }

    /**
     * a compares whole items with ==, while b compares only the title or id. The casts throw
     * ClassCastException when an item is not of the type that kind selects.
     */
    override fun areContentsTheSame(o: Any, o1: Any): Boolean = when (kind) {
        0 -> (o as DeviceHealthMetric) == (o1 as DeviceHealthMetric)
        else -> (o as OtherRegisteredDeviceItem) == (o1 as OtherRegisteredDeviceItem)
    }

    override fun areItemsTheSame(o: Any, o1: Any): Boolean = when (kind) {
        0 -> (o as DeviceHealthMetric).title == (o1 as DeviceHealthMetric).title
        else -> (o as OtherRegisteredDeviceItem).id == (o1 as OtherRegisteredDeviceItem).id
    }
}
