/*
 * A documented annotation with an empty target list and default runtime retention.
 */
package app.types

@MustBeDocumented
@Target()
annotation class RuntimeMarker
