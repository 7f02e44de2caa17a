/*
 * Package-private interface with no members, carrying only the InterfaceMarker annotation.
 */
package dagger.hilt;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface e_2 {
}
