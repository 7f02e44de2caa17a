/*
 * Annotated empty subinterface of dagger.hilt.android.internal.builders.FragmentComponentBuilder, registered as a builder
 * definition.
 */
package com.valtanix.myrealme;

@dagger.Subcomponent.Builder
interface ComponentAliasC extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
