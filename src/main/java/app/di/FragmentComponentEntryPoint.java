/*
 * Adds no members; it inherits getComponent from ApplicationComponentProvider unchanged.
 */
package app.di;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ApplicationComponentProvider.class)
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface FragmentComponentEntryPoint extends ApplicationComponentProvider{

}
