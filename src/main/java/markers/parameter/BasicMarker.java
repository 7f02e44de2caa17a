/*
 * Valueless annotation whose presence alone is its only information.
 */
package markers.parameter;

public @interface BasicMarker {
}
