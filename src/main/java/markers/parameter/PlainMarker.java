/*
 * Member-less marker annotation with default retention and targets, carrying no values.
 */
package markers.parameter;

public @interface PlainMarker {
}
