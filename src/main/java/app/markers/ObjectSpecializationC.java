/*
 * Empty interface binding GenericMarkerA to Object, with the same shape as ObjectSpecializationA.
 */
package app.markers;

public interface ObjectSpecializationC extends GenericMarkerA<Object> {
}
