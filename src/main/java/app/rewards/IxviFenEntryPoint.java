/*
 * Empty entry-point interface that HiltBindingFragment casts its component to.
 */
package app.rewards;

import app.entrypoint.EntryPointHostMarker;
import app.component.ComponentScopeMarker;

@EntryPointHostMarker
@ComponentScopeMarker
@dagger.hilt.d_2
public interface IxviFenEntryPoint {
}
