/*
 * Memberless marker for type uses and type parameters; runtime retention keeps it visible to
 * reflection, along with the meta-annotations placed on it.
 */
package app.annotation;

import app.annotation.meta.NullableMeta;
import app.annotation.meta.QualifierMeta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierMeta
@NullableMeta
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullableType {
}
