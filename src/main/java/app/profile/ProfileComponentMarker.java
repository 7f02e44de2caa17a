/*
 * Empty interface tagged as an entry-point host and a component scope, and with d_2.
 */
package app.profile;

@app.entrypoints.EntryPointHostMarker
@app.components.ComponentScopeMarker
@dagger.hilt.d_2
public interface ProfileComponentMarker {
}
