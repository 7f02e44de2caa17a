/*
 * Member-less marker that the legacy source-retained annotations and the generic marker
 * interfaces carry.
 */
package app.annotation;

public @interface ApiMarker {
}
