/*
 * Empty package-private interface carrying only the InterfaceMarker annotation.
 */
package dagger.hilt.android.lifecycle;

import app.markers.InterfaceMarker;

@InterfaceMarker
interface d_2 {
}
