/*
 * Package-private interface with no members, whose only content is the InterfaceMarker annotation.
 */
package dagger.hilt.android;

import app.markers.InterfaceMarker;

@InterfaceMarker
interface h_2 {
}
