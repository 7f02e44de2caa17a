/*
 * Declares a class-level marker annotation with binary retention that is itself annotated with
 * androidx.annotation.RequiresOptIn.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@androidx.annotation.RequiresOptIn
annotation class TypeMarkerE
