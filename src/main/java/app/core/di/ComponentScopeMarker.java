/*
 * Marks an interface Hilt generated for a component (a fragment's injector or entry point). Only
 * documents the origin; nothing reads it at run time.
 */
package app.core.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentScopeMarker {
}
