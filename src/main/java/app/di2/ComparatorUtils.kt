/*
 * Null-safe comparison of two sort keys for the app's comparators: null counts as less than any
 * value, otherwise the keys' natural order decides.
 */
package app.di2

object ComparatorUtils {
    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
