/*
 * Empty injector interface of RewardsFragment; the fragment component implements it, and RewardsFragment has no
 * injected fields.
 */
package app.rewards2;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RewardsEntryPoint.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RewardsEntryPoint {
}
