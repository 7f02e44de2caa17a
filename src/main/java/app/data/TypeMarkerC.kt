/*
 * Declares a class-only marker annotation that is kept in binaries and cannot be read
 * reflectively.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarkerC
