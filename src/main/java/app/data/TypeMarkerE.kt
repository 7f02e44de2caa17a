/*
 * Declares a class-level marker annotation with binary retention that is itself annotated with
 * f.Z_2.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@f.Z_2
annotation class TypeMarkerE
