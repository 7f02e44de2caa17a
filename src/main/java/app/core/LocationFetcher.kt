/*
 * Turns device location into a LocationFix through the fused location client. It returns a zeroed
 * fix with a false flag when neither fine nor coarse permission is granted or no location comes
 * back. There are two sources: the cached last known location from requestLocation and a fresh
 * high-accuracy fix from requestCurrentLocation, and both report failure as null instead of
 * throwing. fetchLocation picks the order: providers off means cached only, preferring current
 * tries fresh then cached, and otherwise cached comes first, then fresh. toResult is the single
 * place where a nullable Location becomes a LocationFix.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume

class LocationFetcher(private val context: Context) {

    /**
     * Created once per instance and shared by both the cached and the fresh-fix requests.
     */
    private val client = LocationServices.getFusedLocationProviderClient(context)

    /**
     * This path only reads the cache and never asks for a fresh fix, so a device with no cached
     * location gets the zeroed fix.
     */
    suspend fun getLocationResult(): LocationFix {

        if (!hasLocationPermission()) {
            return LocationFix(0.0, 0.0, false)
        }

        val location = requestLocation()
        return location.toResult()
    }

    suspend fun getLocationWithFallback(): LocationFix {

        if (!hasLocationPermission()) {
            return LocationFix(0.0, 0.0, false)
        }

        // First try last known location
        var location = requestLocation()

        // If null, request the current location
        if (location == null) {
            location = requestCurrentLocation()
        }

        return location.toResult()
    }

    /**
     * Turns the callback-based lastLocation task into a suspend call. Success may resume with null
     * when nothing is cached, and failure also resumes with null, so callers need only a null
     * check.
     */
    @SuppressLint("MissingPermission")
    private suspend fun requestLocation(): android.location.Location? =
        suspendCancellableCoroutine { cont ->

            if (!hasLocationPermission()) {
                cont.resume(null)
                return@suspendCancellableCoroutine
            }

            client.lastLocation
                .addOnSuccessListener { cont.resume(it) }
                .addOnFailureListener { cont.resume(null) }
        }

    fun hasLocationPermission(): Boolean {
        val fine = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarse = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        return fine || coarse
    }

    /**
     * True if either GPS or network is on; permission is not consulted here.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    private suspend fun requestCurrentLocation(): Location? {

        if (!hasLocationPermission()) {
            return null
        }

        // Any exception from starting the request or from await becomes null, so this never throws
        // to fetchLocation.
        return try {
            val cancellationTokenSource = CancellationTokenSource()

            client.getCurrentLocation(
                com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            ).await()
        } catch (e: Exception) {
            null
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun fetchLocation(usePreferCurrent: Boolean): LocationFix {

        if (!hasLocationPermission()) {
            return LocationFix(0.0, 0.0, false)
        }

        // With both providers off, no fresh fix is requested and only the cached location is
        // tried.
        if (!isLocationEnabled()) {
            return getLocationResult()
        }

        if (usePreferCurrent) {
            val current = requestCurrentLocation()
            if (current != null) {
                return current.toResult()
            }
            // No current fix: fall back to the last known location
            return getLocationResult()
        }

        return getLocationWithFallback()
    }

    /**
     * fetchLocation(false) as a Result that fails when no location was found.
     */
    suspend fun fetchLocation(): kotlin.Result<LocationFix> {
        val fix = fetchLocation(false)
        return if (fix.hasLocation) kotlin.Result.success(fix) else kotlin.Result.failure(IllegalStateException("No location"))
    }

    /**
     * Time in millis of the last location request, 0 before the first.
     */
    var lastTriedTimeMillis = 0L
        private set

    fun saveLastTriedTimeIfNeeded() {
        lastTriedTimeMillis = System.currentTimeMillis()
    }

    /**
     * For example, null gives LocationFix(0.0, 0.0, false) and a location at 52.5, 13.4 gives
     * LocationFix(52.5, 13.4, true).
     */
    private fun Location?.toResult(): LocationFix =
        if (this != null) {
            LocationFix(latitude, longitude, true)
        } else {
            LocationFix(0.0, 0.0, false)
        }
}
