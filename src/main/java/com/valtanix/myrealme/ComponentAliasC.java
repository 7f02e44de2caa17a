/*
 * Annotated empty subinterface of builder.FragmentScopeBuilder, registered as a builder
 * definition.
 */
package com.valtanix.myrealme;

@moduledef.SubcomponentDefinition.BuilderDefinition
interface ComponentAliasC extends builder.FragmentScopeBuilder {
}
