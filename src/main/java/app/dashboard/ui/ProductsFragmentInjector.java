/*
 * Declares an injection entry for a RatingFragment, with the component-scope and entry-point-host
 * markers.
 */
package app.dashboard.ui;

import app.core.di.ComponentScopeMarker;
import app.core.hilt.EntryPointHostMarker;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@ComponentScopeMarker
@EntryPointHostMarker
@InstallIn(FragmentComponent.class)
public interface ProductsFragmentInjector {
    void inject(RatingFragment ratingFragment);
}
