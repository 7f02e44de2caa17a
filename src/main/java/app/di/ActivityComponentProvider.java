/*
 * Declares one accessor that yields an ActivityComponent and nothing else.
 */
package app.di;

import com.valtanix.myrealme.ViewModelComponentImpl;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface ActivityComponentProvider extends dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint{

	ViewModelComponentImpl activityComponentBuilder();
}
