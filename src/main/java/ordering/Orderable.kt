/*
 * Declares an empty generic interface bounded by Comparable, which Ordered extends.
 */
package ordering

public interface Orderable<T : Comparable<T>>
