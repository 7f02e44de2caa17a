/*
 * Empty type annotation that is written to class files but cannot be read by reflection at run
 * time.
 */
package app.annotations.retained;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ClassRetainedMarker {
}
