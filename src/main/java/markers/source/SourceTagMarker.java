/*
 * Source-retention annotation tagged AnnotationScope, absent from compiled class files.
 */
package markers.source;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef
public @interface SourceTagMarker {
}
