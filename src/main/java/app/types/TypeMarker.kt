/*
 * An opt-in requirement: code using classes or functions marked with it must opt in.
 */
package app.types

@RequiresOptIn
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class TypeMarker
