/*
 * Injector of the store listing screen in the fragment component; it has nothing to inject.
 */
package app.storelist;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface LegalEntryPoint {
}
