/*
 * Source-only annotation for type uses and type parameters, carrying three meta-annotations
 * including RuntimeAnnotationMarkerE; none of it reaches class files.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RuntimeAnnotationMarkerE
@VotePollContinuation
@ImageLoadListener
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface TypeUseMarker {
}
