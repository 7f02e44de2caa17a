/*
 * Interface with no members. HiltFragment casts its component to this type on first attach.
 */
package app.home;

import app.entrypoint.EntryPointHostMarker;

import app.component.ComponentScopeMarker;

@EntryPointHostMarker
@ComponentScopeMarker
@dagger.hilt.d_2
public interface HomeEntryPoint {
}
