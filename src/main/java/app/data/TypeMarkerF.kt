/*
 * Declares another class-level marker annotation with binary retention and androidx.annotation.RequiresOptIn applied.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@androidx.annotation.RequiresOptIn
annotation class TypeMarkerF
