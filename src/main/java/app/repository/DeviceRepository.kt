/*
 * The user's registered devices, from the device API. getRegisteredDevices turns the response
 * into a SuccessResult with the list, or an ErrorResult with the reason.
 */
package app.repository

import app.core.ErrorResult
import app.core.Result
import app.core.SuccessResult
import app.userdata.UserDataRepository
import com.valtanix.myrealme.data.api.DeviceApiService
import com.valtanix.myrealme.data.model.response.RegisterDeviceResponse
import device.DeviceName
import kotlin.coroutines.cancellation.CancellationException

class DeviceRepository(
    private val apiService: DeviceApiService,
    private val userStore: UserDataRepository,
    private val deviceName: DeviceName,
) {

    suspend fun getRegisteredDevices(): Result<List<RegisterDeviceResponse>> = try {
        val response = apiService.getDevices()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            SuccessResult(body)
        } else {
            ErrorResult(response.message().ifBlank { "HTTP ${response.code()}" })
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorResult(e.message ?: e.toString())
    }
}
