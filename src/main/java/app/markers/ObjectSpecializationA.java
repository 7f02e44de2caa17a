/*
 * Empty interface that fixes GenericMarkerA's type argument to Object and adds nothing.
 */
package app.markers;

public interface ObjectSpecializationA extends GenericMarkerA<Object> {
}
