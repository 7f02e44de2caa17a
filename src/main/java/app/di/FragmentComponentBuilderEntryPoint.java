/*
 * Adds no members; it inherits getBuilder from ActivityRetainedComponentEntryPoint unchanged.
 */
package app.di;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ActivityRetainedComponentEntryPoint.class)
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface FragmentComponentBuilderEntryPoint extends ActivityRetainedComponentEntryPoint{

}
