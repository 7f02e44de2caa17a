/*
 * Empty interface binding GenericMarkerB to Object, with the same shape as ObjectSpecializationB.
 */
package app.markers;

public interface ObjectSpecializationD extends GenericMarkerB<Object> {
}
