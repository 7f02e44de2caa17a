/*
 * Adds no members; it inherits getBuilder from ActivityRetainedComponentEntryPoint unchanged.
 */
package app.di;

import marker.EntryPointHostMarker;

@EntryPointHostMarker
@dagger.hilt.b_2
@dagger.hilt.d_2
public interface FragmentComponentBuilderEntryPoint extends ActivityRetainedComponentEntryPoint{

}
