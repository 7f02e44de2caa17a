/*
 * Package-private interface with no members, carrying only the InterfaceMarker annotation.
 */
package dagger.hilt;

import app.markers.InterfaceMarker;

@InterfaceMarker
interface e_2 {
}
