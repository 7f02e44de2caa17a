/*
 * Injector of views inside fragments in the fragment component; it has nothing to inject.
 */
package entrypoint;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ChildComponentEntryPoint {
}
