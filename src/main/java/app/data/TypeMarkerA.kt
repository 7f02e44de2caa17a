/*
 * Declares a class-level marker annotation that is stored in compiled output but cannot be seen
 * through reflection.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarkerA
