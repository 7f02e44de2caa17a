/*
 * Declares a single accessor, getComponent2, that yields a ComponentBuilderImpl.
 */
package app.di;

import com.valtanix.myrealme.ComponentBuilderImpl;

@dagger.hilt.b_2
@dagger.hilt.d_2
public interface ApplicationComponentEntryPoint{

	ComponentBuilderImpl getComponent2();
}
