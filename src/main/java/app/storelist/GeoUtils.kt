/*
 * Distances between coordinates for the store list.
 */
package app.storelist

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object GeoUtils {
    /**
     * Cached stores farther than this from the user do not count as nearby offline stores.
     */
    const val MAX_CACHE_RADIUS_KM = 50.0

    /**
     * Haversine distance in km between two points given in degrees.
     */
    fun calculateDistanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2.0) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2.0)
        return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }
}
