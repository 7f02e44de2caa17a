/*
 * Annotation with no members; default CLASS retention, usable on any declaration.
 */
package markers.parameter;

public @interface EmptyMarker {
}
