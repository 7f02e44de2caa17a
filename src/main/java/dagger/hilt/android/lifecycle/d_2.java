/*
 * Empty package-private interface carrying only the InterfaceMarker annotation.
 */
package dagger.hilt.android.lifecycle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface d_2 {
}
