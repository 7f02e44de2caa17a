/*
 * Empty interface; module and install definition annotations are all it has.
 */
package com.valtanix.myrealme;

@dagger.Module
@dagger.hilt.migration.DisableInstallInCheck
interface ModuleMarkerF {
}
