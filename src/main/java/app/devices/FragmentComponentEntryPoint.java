/*
 * Empty entry point interface; InjectableFragment casts its generated component to this type.
 */
package app.devices;

import app.codegen.ComponentScopeMarker;
import app.components.EntryPointHostMarker;

@dagger.hilt.d_2
@ComponentScopeMarker
@EntryPointHostMarker
public interface FragmentComponentEntryPoint {
}
