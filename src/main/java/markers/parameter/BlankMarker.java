/*
 * Element-free annotation relying on default retention and target rules.
 */
package markers.parameter;

public @interface BlankMarker {
}
