/*
 * Declares another class-level marker annotation with binary retention and kotlin.RequiresOptIn
 * applied.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@RequiresOptIn
annotation class TypeMarkerF
