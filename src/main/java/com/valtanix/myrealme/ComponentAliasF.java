/*
 * Registers builder.ViewModelScopeBuilder as a subcomponent builder definition; no own members.
 */
package com.valtanix.myrealme;

@moduledef.SubcomponentDefinition.BuilderDefinition
interface ComponentAliasF extends builder.ViewModelScopeBuilder {
}
