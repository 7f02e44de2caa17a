/*
 * A documented class-only annotation whose default retention keeps it visible to reflection.
 */
package app.types

@MustBeDocumented
@Target(AnnotationTarget.CLASS)
annotation class TypeRuntimeMarker
