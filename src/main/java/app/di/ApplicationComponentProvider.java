/*
 * Declares one accessor, getComponent, that yields a ComponentBuilderImpl.
 */
package app.di;

import com.valtanix.myrealme.ComponentBuilderImpl;

@dagger.hilt.b_2
@dagger.hilt.d_2
public interface ApplicationComponentProvider{

	ComponentBuilderImpl getComponent();
}
