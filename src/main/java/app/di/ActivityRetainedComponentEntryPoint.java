/*
 * Declares one accessor, getBuilder, returning the dagger.hilt.android.a_2 type.
 */
package app.di;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface ActivityRetainedComponentEntryPoint{

	dagger.hilt.android.ActivityRetainedLifecycle getBuilder();
}
