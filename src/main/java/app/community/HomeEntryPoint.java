/*
 * Declares an empty Hilt entry point interface that declares no methods.
 */
package app.community;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface HomeEntryPoint {

}
