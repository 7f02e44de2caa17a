/*
 * The app's clamping helper that the shrinker moved into this package: b keeps a value at or
 * below a maximum (a percentage at 100, a wheel index at the last segment).
 */
package com.google.android.gms.internal.mlkit_vision_barcode

object D5_2 {
    @JvmStatic
    fun b(value: Int, maximumValue: Int): Int = value.coerceAtMost(maximumValue)
}
