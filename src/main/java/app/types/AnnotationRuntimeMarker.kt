/*
 * A documented annotation for annotation classes with default runtime retention, gated behind
 * TypeMarker.
 */
package app.types

@TypeMarker
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class AnnotationRuntimeMarker
