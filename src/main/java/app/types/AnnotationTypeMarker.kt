/*
 * A documented annotation for annotation classes with binary retention, gated behind the
 * TypeMarker opt-in.
 */
package app.types

@TypeMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class AnnotationTypeMarker
