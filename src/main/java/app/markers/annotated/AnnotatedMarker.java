/*
 * Empty interface carrying the TypeMarker annotation and declaring no members.
 */
package app.markers.annotated;

import app.annotations.TypeMarker;

@TypeMarker
public interface AnnotatedMarker {
}
