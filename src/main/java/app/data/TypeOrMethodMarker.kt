/*
 * Declares a marker annotation for classes and functions that is itself annotated with
 * androidx.annotation.RequiresOptIn.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@androidx.annotation.RequiresOptIn
annotation class TypeOrMethodMarker
