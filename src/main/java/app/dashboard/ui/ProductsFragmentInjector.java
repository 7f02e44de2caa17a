/*
 * Declares an injection entry for a RatingFragment, with the component-scope and entry-point-host
 * markers.
 */
package app.dashboard.ui;

import app.core.di.ComponentScopeMarker;
import app.core.hilt.EntryPointHostMarker;

@ComponentScopeMarker
@EntryPointHostMarker
@dagger.hilt.d_2
public interface ProductsFragmentInjector {
    void inject(RatingFragment ratingFragment);
}
