/*
 * Marker annotation with source-only retention that is still flagged Documented, so it appears in
 * generated docs.
 */
package app.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface DocumentedSourceMarker {
}
