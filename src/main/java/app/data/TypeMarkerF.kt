/*
 * Declares another class-level marker annotation with binary retention and f.Z_2 applied.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@f.Z_2
annotation class TypeMarkerF
