/*
 * Declares dagger.hilt.android.internal.builders.ServiceComponentBuilder as a subcomponent builder definition, adding no methods.
 */
package com.valtanix.myrealme;

@dagger.Subcomponent.Builder
interface ComponentAliasD extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
}
