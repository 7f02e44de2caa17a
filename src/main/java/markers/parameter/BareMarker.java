/*
 * Bare marker with no elements, default retention and unrestricted targets.
 */
package markers.parameter;

public @interface BareMarker {
}
