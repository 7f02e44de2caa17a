/*
 * Declares one accessor, getActivityComponent, that yields an ActivityComponent instance.
 */
package app.di;

import com.valtanix.myrealme.ActivityComponent;

@dagger.hilt.b_2
@dagger.hilt.d_2
public interface ActivityComponentFactory{

	ActivityComponent getActivityComponent();
}
