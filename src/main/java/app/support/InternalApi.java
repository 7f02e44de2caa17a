/*
 * Member-less marker carried by the extended menu interfaces.
 */
package app.support;

public @interface InternalApi {
}
