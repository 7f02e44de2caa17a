/*
 * Declares builder.ServiceScopeBuilder as a subcomponent builder definition, adding no methods.
 */
package com.valtanix.myrealme;

@moduledef.SubcomponentDefinition.BuilderDefinition
interface ComponentAliasD extends builder.ServiceScopeBuilder {
}
