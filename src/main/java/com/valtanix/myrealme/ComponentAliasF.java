/*
 * Registers dagger.hilt.android.internal.builders.ViewModelComponentBuilder as a subcomponent builder definition; no own members.
 */
package com.valtanix.myrealme;

@dagger.Subcomponent.Builder
interface ComponentAliasF extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
