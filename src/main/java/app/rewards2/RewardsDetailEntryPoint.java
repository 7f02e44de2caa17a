/*
 * Empty injector interface of RedeemQrFragment; the fragment component implements it, and RedeemQrFragment has no
 * injected fields.
 */
package app.rewards2;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RewardsDetailEntryPoint.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RewardsDetailEntryPoint {
}
