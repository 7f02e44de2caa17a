/*
 * Empty interface that exists only to carry its module and install definition annotations.
 */
package com.valtanix.myrealme;

@moduledef.ModuleDefinition
@installdef.InstallDefinition
interface ModuleMarkerG {
}
