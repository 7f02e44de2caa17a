/*
 * Annotation tagged AnnotationScope that the compiler discards, so it exists only in source.
 */
package markers.source;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface SourceOnlyMarker {
}
