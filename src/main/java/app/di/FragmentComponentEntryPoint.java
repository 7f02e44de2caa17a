/*
 * Adds no members; it inherits getComponent from ApplicationComponentProvider unchanged.
 */
package app.di;

import marker.EntryPointHostMarker;

@EntryPointHostMarker
@dagger.hilt.b_2
@dagger.hilt.d_2
public interface FragmentComponentEntryPoint extends ApplicationComponentProvider{

}
