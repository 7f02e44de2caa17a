/*
 * Annotation marked AnnotationScope and dropped at compile time, visible only in source.
 */
package markers.source;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface SourceHintMarker {
}
