/*
 * Declares no members; it carries only the two annotations shown.
 */
package app.di;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SingletonComponentMarker{

}
