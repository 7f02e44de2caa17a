/*
 * STAND-IN for Play services' LocationServices (test class path only). The fused location
 * provider lives in Google Play services, which this host lacks, so getFusedLocationProviderClient
 * hands back a FusedLocationProviderClient (a proxy of the real interface) that answers
 * getLastLocation and getCurrentLocation (the calls the app makes) with the newest last known
 * location of Android's LocationManager among its enabled providers (the one a test sets through
 * Robolectric), as a completed Play services Task; with none known it answers null, as the real
 * client does without a fix. Its other members throw UnsupportedOperationException.
 */
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

class LocationServices {
    companion object {
        @JvmStatic
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(LocationManager::class.java)!!
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                when {
                    method.name == "getLastLocation" && args.isNullOrEmpty() -> lastKnown(manager)
                    method.name == "getCurrentLocation" && args!![1] is CancellationToken ->
                        if ((args[1] as CancellationToken).isCancellationRequested) Tasks.forCanceled() else lastKnown(manager)
                    else -> throw UnsupportedOperationException("${method.name} is not answered by the location stand-in")
                }
            } as FusedLocationProviderClient
        }

        private fun lastKnown(manager: LocationManager): Task<Location?> =
            Tasks.forResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.elapsedRealtimeNanos })
    }
}
