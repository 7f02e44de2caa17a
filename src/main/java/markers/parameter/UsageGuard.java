/*
 * Member-less marker carried by RestrictedUsageMarker and TargetedUsageMarker.
 */
package markers.parameter;

public @interface UsageGuard {
}
