/*
 * Declares one accessor, getActivityComponent, that yields an ActivityComponent instance.
 */
package app.di;

import com.valtanix.myrealme.ViewModelComponentImpl;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ActivityComponentFactory extends dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint{

	ViewModelComponentImpl fragmentComponentBuilder();
}
