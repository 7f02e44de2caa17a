/*
 * A documented class annotation with binary retention; applying it requires opting in to
 * TypeMarker.
 */
package app.types

@TypeMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassMarker
