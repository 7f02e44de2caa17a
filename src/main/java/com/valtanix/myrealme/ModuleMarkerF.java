/*
 * Empty interface; module and install definition annotations are all it has.
 */
package com.valtanix.myrealme;

@moduledef.ModuleDefinition
@installdef.InstallDefinition
interface ModuleMarkerF {
}
