/*
 * Declares a single accessor, getComponent2, that yields a ComponentBuilderImpl.
 */
package app.di;

import com.valtanix.myrealme.ComponentBuilderImpl;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface ApplicationComponentEntryPoint extends dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint{

	ComponentBuilderImpl serviceComponentBuilder();
}
