/*
 * Empty module marker; its two annotations are its entire content.
 */
package com.valtanix.myrealme;

@dagger.Module
@dagger.hilt.migration.DisableInstallInCheck
interface ModuleMarkerD {
}
