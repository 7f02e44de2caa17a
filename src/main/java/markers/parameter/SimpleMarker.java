/*
 * Simple marker annotation: no members, default CLASS retention, any target.
 */
package markers.parameter;

public @interface SimpleMarker {
}
