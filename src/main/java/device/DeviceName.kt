/*
 * Builds a display name for the device from the build's manufacturer, or its brand when the
 * manufacturer is blank, and its model. A string resource is used when both are empty.
 */
package device

import android.content.Context
import android.os.Build
import java.util.Locale

class DeviceName(val context: Context) {

    fun getDeviceName(): String {
        // The companion's getManufacturer applies this same rule.
        val manufacturer = Build.MANUFACTURER.orEmpty().trim().ifBlank { Build.BRAND.orEmpty().trim() }
        val model = Build.MODEL.orEmpty().trim()

        return when {
            manufacturer.isBlank() && model.isBlank() -> getUnknownLabel()
            // With no manufacturer, the model is returned unchanged.
            manufacturer.isBlank() -> model
            model.isBlank() -> manufacturer.replaceFirstChar {
                it.titlecase(Locale.getDefault())
            }
            // When manufacturer and model are equal ignoring case, only the manufacturer is kept,
            // so the name never shows the same word twice.
            manufacturer.equals(model, ignoreCase = true) -> manufacturer.replaceFirstChar {
                it.titlecase(Locale.getDefault())
            }
            else -> "${manufacturer.replaceFirstChar { it.titlecase(Locale.getDefault()) }} $model"
        }
    }

    // String resource used when neither manufacturer nor model is known
    fun getUnknownLabel(): String =
        context.getString(2132017595)

    companion object {
        @JvmStatic
        fun getManufacturer(): String = Build.MANUFACTURER.orEmpty().trim().ifBlank { Build.BRAND.orEmpty().trim() }
    }

}
