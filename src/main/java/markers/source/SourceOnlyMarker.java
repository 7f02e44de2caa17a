/*
 * Annotation tagged AnnotationScope that the compiler discards, so it exists only in source.
 */
package markers.source;

import app.annotations.AnnotationScope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@AnnotationScope
public @interface SourceOnlyMarker {
}
