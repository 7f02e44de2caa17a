/*
 * A location read by LocationFetcher: latitude and longitude, and whether a location was found
 * (false with both at 0.0 when none was).
 */
package app.core

data class LocationFix(val latitude: Double, val longitude: Double, val hasLocation: Boolean)
