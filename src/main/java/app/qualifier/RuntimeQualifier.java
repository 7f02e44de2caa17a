/*
 * Marker annotation kept at runtime, so reflection can read it. It is listed in generated docs and
 * itself carries QualifierMarker and DefinitionMarker.
 */
package app.qualifier;

import app.meta.QualifierMarker;

import app.meta2.DefinitionMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@QualifierMarker
@DefinitionMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeQualifier {
}
