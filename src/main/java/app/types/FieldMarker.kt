/*
 * An opt-in requirement annotation for classes and functions; users must explicitly opt in.
 */
package app.types

@RequiresOptIn
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class FieldMarker
