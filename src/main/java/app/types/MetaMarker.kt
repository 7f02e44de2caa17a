/*
 * A documented annotation with an empty target list; using it requires opting in to TypeMarker.
 */
package app.types

@TypeMarker
@MustBeDocumented
@Target()
annotation class MetaMarker
