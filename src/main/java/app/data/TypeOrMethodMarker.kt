/*
 * Declares a marker annotation for classes and functions that is itself annotated with f.c0_2.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@f.c0_2
annotation class TypeOrMethodMarker
