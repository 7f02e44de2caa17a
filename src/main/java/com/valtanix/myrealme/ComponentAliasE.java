/*
 * Marks builder.ViewScopeBuilder as a builder definition without adding any members.
 */
package com.valtanix.myrealme;

@moduledef.SubcomponentDefinition.BuilderDefinition
interface ComponentAliasE extends builder.ViewScopeBuilder {
}
