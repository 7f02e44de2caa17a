/*
 * Memberless interface present only to carry its two annotations.
 */
package com.valtanix.myrealme;

@moduledef.ModuleDefinition
@installdef.InstallDefinition
interface ModuleMarkerE {
}
