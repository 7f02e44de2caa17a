/*
 * Type-only marker. With no @Retention, it gets the default CLASS retention.
 */
package app.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
public @interface TypeScopeMarker {}
