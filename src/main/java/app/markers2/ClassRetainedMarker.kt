/*
 * Declares a class-only annotation that is stored in compiled output but not visible to runtime
 * reflection.
 */
package app.markers2

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassRetainedMarker
