/*
 * Type-only marker with CLASS retention. Runtime reflection cannot read it.
 */
package app.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ScopeTypeMarker {}
