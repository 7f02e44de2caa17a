/*
 * Empty interface carrying only module and install definition annotations.
 */
package com.valtanix.myrealme;

@dagger.Module
@dagger.hilt.migration.DisableInstallInCheck
interface ModuleMarkerA {
}
