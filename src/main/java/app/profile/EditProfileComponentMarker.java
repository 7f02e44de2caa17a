/*
 * Empty interface marked as an entry-point host and a component scope, plus d_2.
 */
package app.profile;

@app.entrypoints.EntryPointHostMarker
@app.components.ComponentScopeMarker
@dagger.hilt.d_2
public interface EditProfileComponentMarker {
}
