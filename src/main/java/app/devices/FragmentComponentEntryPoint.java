/*
 * Empty entry point interface; InjectableFragment casts its generated component to this type.
 */
package app.devices;

import app.core.di.ComponentScopeMarker;
import app.core.hilt.EntryPointHostMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@ComponentScopeMarker
@EntryPointHostMarker
public interface FragmentComponentEntryPoint {
}
