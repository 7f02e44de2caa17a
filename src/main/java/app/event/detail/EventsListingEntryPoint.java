/*
 * Empty entry-point interface that HiltEventsListingFragment casts its generated component to.
 */
package app.event.detail;

import app.components.ComponentScopeMarker;
import app.entrypoints.EntryPointHostMarker;

@EntryPointHostMarker
@ComponentScopeMarker
@dagger.hilt.d_2
public interface EventsListingEntryPoint {
}
