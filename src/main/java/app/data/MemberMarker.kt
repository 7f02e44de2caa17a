/*
 * Declares a marker annotation that applies to fields and functions, with binary retention.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class MemberMarker
