/*
 * Empty generic interface carrying ApiMarker; ObjectSpecializationA and ObjectSpecializationC
 * extend it with Object.
 */
package app.markers;

import app.annotation.ApiMarker;

@ApiMarker
public interface GenericMarkerA<T> {
}
