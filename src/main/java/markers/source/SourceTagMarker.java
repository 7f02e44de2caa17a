/*
 * Source-retention annotation tagged AnnotationScope, absent from compiled class files.
 */
package markers.source;

import app.annotations.AnnotationScope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@AnnotationScope
public @interface SourceTagMarker {
}
