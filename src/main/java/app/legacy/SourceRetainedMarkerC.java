/*
 * Empty ApiMarker-tagged annotation kept only in source, so the compiler drops it.
 */
package app.legacy;

import app.annotation.ApiMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@ApiMarker
public @interface SourceRetainedMarkerC {
}
