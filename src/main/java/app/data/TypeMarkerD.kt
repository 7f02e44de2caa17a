/*
 * Declares a class-only marker annotation with binary retention and no parameters.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarkerD
