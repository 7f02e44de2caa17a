/*
 * Empty interface carrying only module and install definition annotations.
 */
package com.valtanix.myrealme;

@moduledef.ModuleDefinition
@installdef.InstallDefinition
interface ModuleMarkerA {
}
