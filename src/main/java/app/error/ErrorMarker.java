/*
 * Marker annotation with no members, recorded in class files only.
 */
package app.error;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ErrorMarker {
}
