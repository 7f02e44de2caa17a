/*
 * Memberless marker for type uses and type parameters, retained at runtime; it declares nothing
 * itself, so its effect comes only from the meta-annotations on it.
 */
package app.annotation;

import app.annotation.meta.DefaultMeta;
import app.annotation.meta.DefaultTargetMeta;
import app.annotation.meta.QualifierMeta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultMeta
@QualifierMeta
@DefaultTargetMeta
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeQualifierDefault {
}
