/*
 * Registers a device identifier with the auth service, always pairing it with the same fixed
 * device label in the request.
 */
package app.repository

import com.valtanix.myrealme.data.api.AuthApiService
import com.valtanix.myrealme.data.model.request.AddDeviceIdentifierRequest

internal suspend fun addDeviceIdentifier(apiService: AuthApiService, deviceId: String) =
    apiService.addDeviceIdentifier(AddDeviceIdentifierRequest(deviceSecureId = deviceId, deviceMake = "ExampleBrand"))
