/*
 * No members; exists solely for its module and install annotations.
 */
package com.valtanix.myrealme;

@dagger.Module
@dagger.hilt.migration.DisableInstallInCheck
interface ModuleMarkerC {
}
