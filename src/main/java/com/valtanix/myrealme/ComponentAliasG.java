/*
 * Subinterface of dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder marked as a builder definition, nothing added.
 */
package com.valtanix.myrealme;

@dagger.Subcomponent.Builder
interface ComponentAliasG extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
}
