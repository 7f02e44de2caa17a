/*
 * Declares an interface with no members that is annotated with Y4.d_2.
 */
package app.markers2

@Y4.d_2
interface ModuleMarker
