/*
 * Declares one accessor that yields an ActivityComponent and nothing else.
 */
package app.di;

import com.valtanix.myrealme.ActivityComponent;

@dagger.hilt.b_2
@dagger.hilt.d_2
public interface ActivityComponentProvider{

	ActivityComponent getComponent();
}
