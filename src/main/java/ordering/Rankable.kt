/*
 * Declares an empty interface over Comparable types that carries two Y4 annotations.
 */
package ordering

import Y4.NullabilityMarker
import Y4.TypeMarker

@NullabilityMarker
@TypeMarker
public interface Rankable<T : Comparable<T>>
