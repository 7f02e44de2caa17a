/*
 * Declares a marker-annotated subtype of Orderable, adding no members.
 */
package ordering

import kotlin.SinceKotlin

@SinceKotlin("1.1")
public interface Ordered<T : Comparable<T>> : Orderable<T>
