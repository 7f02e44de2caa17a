/*
 * Empty interface carrying the TypeMarker annotation and declaring no members.
 */
package app.markers.annotated;

import app.meta.TypeMarker;

@TypeMarker
public interface AnnotatedMarker {
}
