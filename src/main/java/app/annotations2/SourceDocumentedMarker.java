/*
 * Annotation with no target restriction that docs list and that is discarded after compiling.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface SourceDocumentedMarker {
}
