/*
 * Builds the device screen state from live system readings: battery from BatteryManager and the
 * sticky battery broadcast, storage from the data partition, and RAM from ActivityManager. Storage
 * and memory readings are wrapped in try/catch, so a failure gives a null reading and an "unknown"
 * tile instead of an exception. The device name is built from Build fields with fallbacks. These
 * results become three DeviceHealthMetric tiles in a fixed order and go into a MyDeviceUiState.
 * Other fields of the state are left to their defaults.
 */
package app.devices

import android.app.ActivityManager
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.core.FormatUtils
import app.device.model.DeviceHealthMetric
import app.device.model.MyDeviceUiState
import com.google.android.gms.internal.mlkit_vision_barcode.D5_2
import device.MemoryInfo
import device.StorageInfo
import java.util.Locale

/**
 * Reads battery, storage, memory and model details into the device screen state.
 */
internal class DeviceInfoLoader(private val owner: DeviceViewModel) {
    suspend operator fun invoke(): MyDeviceUiState {
        val helper = owner.deviceStatsProvider
        val context = helper.context
        
        val batteryManager = context.getSystemService("batterymanager") as BatteryManager
        // 4 = BatteryManager.BATTERY_PROPERTY_CAPACITY
        var batteryLevel = batteryManager.getIntProperty(4)

        val batteryIntent = IntentFilter("android.intent.action.BATTERY_CHANGED")
        // Passing a null receiver does not register anything; it returns the last sticky battery
        // broadcast, or null if there is none.
        val batteryStatus = context.registerReceiver(null, batteryIntent)
        var isCharging = false

        if (batteryStatus != null) {
            // If the capacity property gives 0 or less, the level is worked out from the
            // broadcast. For example, level 45 with scale 50 gives 45/50*100 = 90. A missing or
            // invalid extra leaves the earlier value in place.
            if (batteryLevel <= 0) {
                val scale = batteryStatus.getIntExtra("scale", 100)
                val level = batteryStatus.getIntExtra("level", -1)
                if (scale > 0 && level >= 0) {
                    batteryLevel = (level.toFloat() / scale.toFloat() * 100).toInt()
                }
            }
            val status = batteryStatus.getIntExtra("status", -1)
            // 2 = charging, 5 = full
            isCharging = status == 2 || status == 5
        }

        val batteryLevelClamped = D5_2.b(batteryLevel, 100)

        // Used bytes are total minus available blocks times block size, held at zero or more. Any
        // exception, such as an unreadable path, gives null here.
        val storageInfo = try {
            val path = android.os.Environment.getDataDirectory().path
            val stat = android.os.StatFs(path)
            val total = stat.blockCountLong * stat.blockSizeLong
            val free = stat.availableBlocksLong * stat.blockSizeLong
            val used = (total - free).coerceAtLeast(0L)
            StorageInfo(used, total)
        } catch (e: Exception) {
            null
        }

        // Used RAM is totalMem minus availMem, held at zero or more. Any failure gives null, which
        // the RAM tile shows as unknown.
        val memoryInfo = try {
            val am = context.getSystemService("activity") as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            val total = memInfo.totalMem
            val used = (total - memInfo.availMem).coerceAtLeast(0L)
            MemoryInfo(used, total)
        } catch (e: Exception) {
            null
        }

        val brand = Build.BRAND?.trim().orEmpty()
        // The brand is preferred; the manufacturer is used only when the brand is blank after
        // trimming.
        val fallbackManufacturer = if (brand.isBlank()) Build.MANUFACTURER?.trim().orEmpty() else brand
        val model = Build.MODEL?.trim().orEmpty()

        // If both parts are blank, the unknown label is used. If one part is blank, the other is
        // used. If they are equal ignoring case, only the manufacturer is used, so the name is not
        // doubled. Otherwise the name is manufacturer plus a space plus model, for example "nova"
        // and "N5" give "nova N5" once the first character has gone through b1_2.e.
        val deviceName = when {
            fallbackManufacturer.isBlank() && model.isBlank() -> helper.getUnknownLabel()
            fallbackManufacturer.isBlank() -> model
            model.isBlank() -> fallbackManufacturer.replaceFirstChar { 
                it.titlecase(Locale.getDefault())
            }
            fallbackManufacturer.equals(model, ignoreCase = true) -> {
                fallbackManufacturer.replaceFirstChar { 
                    it.titlecase(Locale.getDefault())
                }
            }
            else -> {
                val manufacturerCap = fallbackManufacturer.replaceFirstChar { 
                    it.titlecase(Locale.getDefault())
                }
                "$manufacturerCap $model"
            }
        }

        val androidVersion = context.getString(2132017188, Build.VERSION.RELEASE)

        val batteryStatusText: String
        val batteryTimeText: String
        val batteryTitle = context.getString(2132017206)
        
        // When charging, the usual status string is shown. When not charging, a level below 20,
        // for example 15, picks the other status string. The time text depends only on charging.
        if (isCharging) {
            batteryStatusText = context.getString(2132017209)
            batteryTimeText = context.getString(2132017207)
        } else {
            if (batteryLevelClamped < 20) {
                batteryStatusText = context.getString(2132017210)
            } else {
                batteryStatusText = context.getString(2132017209)
            }
            batteryTimeText = context.getString(2132017208)
        }
        
        // The value text uses the level from D5_2.b, for example 87 gives "87%".
        val batteryTile = DeviceHealthMetric(
            title = batteryTitle,
            centerValue = "$batteryLevelClamped%",
            subtitlePrimary = batteryStatusText,
            subtitleSecondary = batteryTimeText,
            progress = D5_2.b(batteryLevelClamped, 100),
            indicatorColorRes = 2131099787,
            trackColorRes = 2131099788,
            subtitlePrimaryColorRes = 2131099787,
            iconRes = 2131231034,
            isNotAvailable = false
        )

        val storageTitle = context.getString(2132017742)
        // When the reading failed, the tile shows the unknown label with zero progress and
        // infoOnly set to true.
        val storageTile = if (storageInfo == null) {
            DeviceHealthMetric(
                title = storageTitle,
                centerValue = helper.getUnknownLabel(),
                subtitlePrimary = helper.getUnknownLabel(),
                subtitleSecondary = "",
                progress = 0,
                indicatorColorRes = 2131099793,
                trackColorRes = 2131099794,
                subtitlePrimaryColorRes = 2131099793,
                iconRes = 2131231143,
                isNotAvailable = true
            )
        } else {
            val used = storageInfo.usedBytes
            val total = storageInfo.totalBytes
            // One percentage value serves both the status text and the progress bar, so the two
            // always match.
            val pct = FormatUtils.percentage(used, total)
            DeviceHealthMetric(
                title = storageTitle,
                centerValue = FormatUtils.formatSize(used),
                subtitlePrimary = context.getString(2132017636, pct),
                subtitleSecondary = context.getString(2132017766, FormatUtils.formatSize(total)),
                progress = pct,
                indicatorColorRes = 2131099793,
                trackColorRes = 2131099794,
                subtitlePrimaryColorRes = 2131099793,
                iconRes = 2131231143,
                isNotAvailable = false
            )
        }

        val ramTitle = context.getString(2132017694)
        // Same layout as the storage tile, with RAM resources; a failed reading gives the infoOnly
        // unknown tile.
        val memoryTile = if (memoryInfo == null) {
            DeviceHealthMetric(
                title = ramTitle,
                centerValue = helper.getUnknownLabel(),
                subtitlePrimary = helper.getUnknownLabel(),
                subtitleSecondary = "",
                progress = 0,
                indicatorColorRes = 2131099791,
                trackColorRes = 2131099792,
                subtitlePrimaryColorRes = 2131099791,
                iconRes = 2131231129,
                isNotAvailable = true
            )
        } else {
            val used = memoryInfo.usedBytes
            val total = memoryInfo.totalBytes
            val pct = FormatUtils.percentage(used, total)
            DeviceHealthMetric(
                title = ramTitle,
                centerValue = FormatUtils.formatSize(used),
                subtitlePrimary = context.getString(2132017636, pct),
                subtitleSecondary = context.getString(2132017766, FormatUtils.formatSize(total)),
                progress = pct,
                indicatorColorRes = 2131099791,
                trackColorRes = 2131099792,
                subtitlePrimaryColorRes = 2131099791,
                iconRes = 2131231129,
                isNotAvailable = false
            )
        }

        // The order is battery, storage, then memory, and the adapter receives them in this order.
        val healthMetrics = listOf(batteryTile, storageTile, memoryTile)

        return MyDeviceUiState(
            deviceName = deviceName,
            androidVersion = androidVersion,
            healthMetrics = healthMetrics
        )
    }
}
