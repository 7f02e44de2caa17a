/*
 * Declares one accessor, getComponent, that yields a ComponentBuilderImpl.
 */
package app.di;

import com.valtanix.myrealme.ComponentBuilderImpl;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface ApplicationComponentProvider{

	ComponentBuilderImpl getComponent();
}
