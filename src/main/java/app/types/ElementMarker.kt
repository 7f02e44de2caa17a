/*
 * A documented annotation with an empty target list.
 */
package app.types

@MustBeDocumented
@Target()
annotation class ElementMarker
