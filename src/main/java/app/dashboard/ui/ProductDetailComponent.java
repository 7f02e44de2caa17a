package app.dashboard.ui;

import app.core.di.ComponentScopeMarker;
import app.core.hilt.EntryPointHostMarker;

/**
 * Empty interface that ProductDetailFragmentBase casts its component to on first attach.
 */
@ComponentScopeMarker
@EntryPointHostMarker
@dagger.hilt.d_2
public interface ProductDetailComponent {
}
