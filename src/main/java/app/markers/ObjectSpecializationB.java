/*
 * Empty interface that fixes GenericMarkerB's type argument to Object and adds nothing.
 */
package app.markers;

public interface ObjectSpecializationB extends GenericMarkerB<Object> {
}
