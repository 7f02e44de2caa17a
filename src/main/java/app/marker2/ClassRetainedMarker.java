/*
 * Marker annotation with CLASS retention, so runtime reflection cannot see it.
 */
package app.marker2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ClassRetainedMarker {
}
