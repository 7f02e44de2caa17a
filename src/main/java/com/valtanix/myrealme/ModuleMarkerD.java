/*
 * Empty module marker; its two annotations are its entire content.
 */
package com.valtanix.myrealme;

@moduledef.ModuleDefinition
@installdef.InstallDefinition
interface ModuleMarkerD {
}
