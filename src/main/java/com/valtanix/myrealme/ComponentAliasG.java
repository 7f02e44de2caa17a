/*
 * Subinterface of builder.ViewFragmentScopeBuilder marked as a builder definition, nothing added.
 */
package com.valtanix.myrealme;

@moduledef.SubcomponentDefinition.BuilderDefinition
interface ComponentAliasG extends builder.ViewFragmentScopeBuilder {
}
