/*
 * Empty subinterface marking dagger.hilt.android.internal.builders.ActivityComponentBuilder as a subcomponent builder definition.
 */
package com.valtanix.myrealme;

@dagger.Subcomponent.Builder
interface ComponentAliasA extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
