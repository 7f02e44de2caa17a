/*
 * Member-less annotation tagged UsageGuard; default CLASS retention applies to it.
 */
package markers.parameter;

@UsageGuard
public @interface RestrictedUsageMarker {
}
