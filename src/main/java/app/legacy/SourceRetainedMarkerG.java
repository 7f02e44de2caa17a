/*
 * Empty ApiMarker-tagged annotation that exists only at compile time, being source-retained.
 */
package app.legacy;

import app.annotation.ApiMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@ApiMarker
public @interface SourceRetainedMarkerG {
}
