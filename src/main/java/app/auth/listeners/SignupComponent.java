/*
 * Entry point with no methods; SignupFragmentBase casts its component to this type.
 */
package app.auth.listeners;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SignupComponent {
}
