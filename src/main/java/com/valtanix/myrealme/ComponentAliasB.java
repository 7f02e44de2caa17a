/*
 * Empty subinterface marking builder.RetainedScopeBuilder as a subcomponent builder definition.
 */
package com.valtanix.myrealme;

@moduledef.SubcomponentDefinition.BuilderDefinition
interface ComponentAliasB extends builder.RetainedScopeBuilder {
}
