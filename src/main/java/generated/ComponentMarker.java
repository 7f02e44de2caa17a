/*
 * Implemented by every generated component of the app. It stands for each Hilt component type, so
 * a builder that serves two scopes (ComponentBuilderImpl, ViewModelComponentImpl) can return one
 * type from build() for both of its builder interfaces.
 */
package generated;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public interface ComponentMarker extends GeneratedComponent, ActivityRetainedComponent, ActivityComponent, FragmentComponent, ServiceComponent {
}
