/*
 * Declares the Retrofit calls to register a device and to list registered devices. Both calls
 * parse RegisterDeviceResponse, and the list call expects a bare JSON array with one entry per
 * device.
 */
package com.valtanix.myrealme.data.api

import com.valtanix.myrealme.data.model.request.RegisterDeviceRequest
import com.valtanix.myrealme.data.model.response.RegisterDeviceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DeviceApiService {

    @POST("app/devices/register")
    suspend fun registerDevice(
        @Body request: RegisterDeviceRequest,
    ): Response<RegisterDeviceResponse>

    @GET("app/devices")
    suspend fun getDevices(): Response<List<RegisterDeviceResponse>>
}
