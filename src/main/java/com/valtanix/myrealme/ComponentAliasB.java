/*
 * Empty subinterface marking dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder as a subcomponent builder definition.
 */
package com.valtanix.myrealme;

@dagger.Subcomponent.Builder
interface ComponentAliasB extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
