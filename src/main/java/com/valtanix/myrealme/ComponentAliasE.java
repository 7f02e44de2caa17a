/*
 * Marks dagger.hilt.android.internal.builders.ViewComponentBuilder as a builder definition without adding any members.
 */
package com.valtanix.myrealme;

@dagger.Subcomponent.Builder
interface ComponentAliasE extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
}
