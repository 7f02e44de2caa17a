/*
 * Empty interface tagged as an entry-point host and a component scope, and with d_2.
 */
package app.profile;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ProfileComponentMarker.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ProfileComponentMarker {
}
