/*
 * Empty ApiMarker-tagged annotation with source retention, so it is absent from class files.
 */
package app.legacy;

import app.annotation.ApiMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@ApiMarker
public @interface SourceRetainedMarkerE {
}
