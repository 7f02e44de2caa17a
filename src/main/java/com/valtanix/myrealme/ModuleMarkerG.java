/*
 * Empty interface that exists only to carry its module and install definition annotations.
 */
package com.valtanix.myrealme;

@dagger.Module
@dagger.hilt.migration.DisableInstallInCheck
interface ModuleMarkerG {
}
