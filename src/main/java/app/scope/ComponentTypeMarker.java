/*
 * Type-only marker annotation with CLASS retention, so runtime reflection does not see it.
 */
package app.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ComponentTypeMarker {}
