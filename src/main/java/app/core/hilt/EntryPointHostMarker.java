/*
 * Marks a generated entry point that the component of its host (here a fragment) implements. Only
 * documents the origin; nothing reads it at run time.
 */
package app.core.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EntryPointHostMarker {
}
