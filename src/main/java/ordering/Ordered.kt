/*
 * Declares a marker-annotated subtype of Orderable, adding no members.
 */
package ordering

import Y4.NullabilityMarker

@NullabilityMarker
public interface Ordered<T : Comparable<T>> : Orderable<T>
