/*
 * Returns the device's ANDROID_ID as its identifier, and substitutes a random UUID when that
 * setting is blank or equals one rejected value.
 */
package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

class DeviceId(val context: Context) {

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        val androidId = Settings.Secure
            .getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            .orEmpty()
            .trim()

        // Fall back to a random id when ANDROID_ID is missing or the known shared value
        return if (androidId.isNotBlank() && androidId != "9774d56d682e549c") {
            androidId
        } else {
            // A new UUID is drawn on every call, so repeated calls that take this branch return
            // different ids.
            UUID.randomUUID().toString()
        }
    }

}
