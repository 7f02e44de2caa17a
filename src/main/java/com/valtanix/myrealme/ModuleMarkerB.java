/*
 * Holds no members; only its two annotations give it meaning.
 */
package com.valtanix.myrealme;

@dagger.Module
@dagger.hilt.migration.DisableInstallInCheck
interface ModuleMarkerB {
}
