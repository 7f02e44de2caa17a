/*
 * Annotation marked AnnotationScope and dropped at compile time, visible only in source.
 */
package markers.source;

import app.annotations.AnnotationScope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@AnnotationScope
public @interface SourceHintMarker {
}
