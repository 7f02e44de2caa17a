/*
 * Empty interface marked as an entry-point host and a component scope, plus d_2.
 */
package app.profile;

@app.core.hilt.EntryPointHostMarker
@app.core.di.ComponentScopeMarker
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface EditProfileComponentMarker {
}
