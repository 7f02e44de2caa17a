/*
 * Empty subinterface marking builder.ActivityScopeBuilder as a subcomponent builder definition.
 */
package com.valtanix.myrealme;

@moduledef.SubcomponentDefinition.BuilderDefinition
interface ComponentAliasA extends builder.ActivityScopeBuilder {
}
