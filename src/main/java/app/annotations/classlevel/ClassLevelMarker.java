/*
 * Type-only annotation that is stored in class files but cannot be seen by runtime reflection.
 */
package app.annotations.classlevel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ClassLevelMarker {
}
