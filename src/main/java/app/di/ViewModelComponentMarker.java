/*
 * Has no members; the two annotations shown are its entire content.
 */
package app.di;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
public interface ViewModelComponentMarker{

}
