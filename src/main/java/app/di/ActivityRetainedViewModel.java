/*
 * Keeps a component manager and a state.Flow value in final fields, both set once; the override e
 * works from the manager.
 */
package app.di;

import androidx.lifecycle.f0_2;

import com.google.android.gms.internal.mlkit_vision_barcode.D0_2;

public final class ActivityRetainedViewModel extends f0_2{

	public final v4.RetainedComponent componentManager;

	public final state.Flow savedStateHandle;

	public ActivityRetainedViewModel(v4.RetainedComponent componentManager, state.Flow savedStateHandle){
		this.componentManager = componentManager;
		this.savedStateHandle = savedStateHandle;
	}

	@Override
	public final void e(){
		// Looks up ActivityRetainedComponentEntryPoint through D0_2.a on the stored manager, then
		// casts the returned builder to m_2 and calls its a.
		ActivityRetainedComponentEntryPoint entryPoint = (ActivityRetainedComponentEntryPoint) D0_2.a(ActivityRetainedComponentEntryPoint.class, componentManager);
		((dagger.hilt.android.internal.lifecycle.m_2) entryPoint.getBuilder()).a();
	}
}
