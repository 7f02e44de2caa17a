/*
 * Declares an empty Hilt entry point, cast against in BaseCommunityFragment on attach.
 */
package app.community;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CommunityEntryPoint {

}
