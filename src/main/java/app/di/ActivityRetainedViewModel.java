/*
 * Keeps a component manager and a state.Flow value in final fields, both set once; the override e
 * works from the manager.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.EntryPoints;

public final class ActivityRetainedViewModel extends ViewModel{

	public final dagger.hilt.android.components.ActivityRetainedComponent componentManager;

	public final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandle;

	public ActivityRetainedViewModel(dagger.hilt.android.components.ActivityRetainedComponent componentManager, dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandle){
		this.componentManager = componentManager;
		this.savedStateHandle = savedStateHandle;
	}

	@Override
	public final void onCleared(){
		// Looks up ActivityRetainedComponentEntryPoint through D0_2.a on the stored manager, then
		// casts the returned builder to m_2 and calls its a.
		ActivityRetainedComponentEntryPoint entryPoint = EntryPoints.get(componentManager, ActivityRetainedComponentEntryPoint.class);
		((dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl) entryPoint.getBuilder()).dispatchOnCleared();
	}
}
