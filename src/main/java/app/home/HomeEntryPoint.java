/*
 * Interface with no members. HiltFragment casts its component to this type on first attach.
 */
package app.home;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface HomeEntryPoint {
}
