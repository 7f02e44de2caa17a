/*
 * Memberless interface present only to carry its two annotations.
 */
package com.valtanix.myrealme;

@dagger.Module
@dagger.hilt.migration.DisableInstallInCheck
interface ModuleMarkerE {
}
