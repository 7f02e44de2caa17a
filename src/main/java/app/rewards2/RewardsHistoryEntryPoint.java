/*
 * Empty injector interface of RewardsFragment2; the fragment component implements it, and RewardsFragment2 has no
 * injected fields.
 */
package app.rewards2;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RewardsHistoryEntryPoint.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RewardsHistoryEntryPoint {
}
