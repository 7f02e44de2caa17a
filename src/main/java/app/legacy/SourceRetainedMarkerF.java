/*
 * Empty source-retained annotation tagged ApiMarker; nothing of it reaches the bytecode.
 */
package app.legacy;

import app.annotation.ApiMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@ApiMarker
public @interface SourceRetainedMarkerF {
}
