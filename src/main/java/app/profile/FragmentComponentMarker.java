/*
 * Empty interface carrying the entry-point host, component scope and d_2 annotations.
 */
package app.profile;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = FragmentComponentMarker.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentComponentMarker {
}
