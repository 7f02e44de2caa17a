/*
 * An annotation with binary retention and an empty target list.
 */
package app.types

@Retention(AnnotationRetention.BINARY)
@Target()
annotation class ElementClassMarker
