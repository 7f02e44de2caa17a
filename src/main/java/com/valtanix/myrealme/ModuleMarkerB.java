/*
 * Holds no members; only its two annotations give it meaning.
 */
package com.valtanix.myrealme;

@moduledef.ModuleDefinition
@installdef.InstallDefinition
interface ModuleMarkerB {
}
