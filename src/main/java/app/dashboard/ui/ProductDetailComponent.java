package app.dashboard.ui;

import app.core.di.ComponentScopeMarker;
import app.core.hilt.EntryPointHostMarker;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Empty interface that ProductDetailFragmentBase casts its component to on first attach.
 */
@ComponentScopeMarker
@EntryPointHostMarker
@InstallIn(FragmentComponent.class)
public interface ProductDetailComponent {
}
