/*
 * Empty generic interface carrying ApiMarker; ObjectSpecializationB and ObjectSpecializationD
 * extend it with Object.
 */
package app.markers;

import app.annotation.ApiMarker;

@ApiMarker
public interface GenericMarkerB<T> {
}
