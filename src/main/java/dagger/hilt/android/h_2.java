/*
 * Package-private interface with no members, whose only content is the InterfaceMarker annotation.
 */
package dagger.hilt.android;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface h_2 {
}
