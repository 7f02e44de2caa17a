/*
 * Member-less annotation tagged UsageGuard, with default CLASS retention and any target.
 */
package markers.parameter;

@UsageGuard
public @interface TargetedUsageMarker {
}
