/*
 * Empty entry-point interface that HiltEventDetailFragment casts its generated component to.
 */
package app.event.detail;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EventDetailEntryPoint.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface EventDetailEntryPoint {
}
