/*
 * Empty entry-point interface that HiltBindingFragment casts its component to.
 */
package app.rewards;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = IxviFenEntryPoint.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface IxviFenEntryPoint {
}
