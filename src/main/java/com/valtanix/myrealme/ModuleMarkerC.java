/*
 * No members; exists solely for its module and install annotations.
 */
package com.valtanix.myrealme;

@moduledef.ModuleDefinition
@installdef.InstallDefinition
interface ModuleMarkerC {
}
