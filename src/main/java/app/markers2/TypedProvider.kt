/*
 * Declares a generic interface that extends i<T> and is annotated with N5.h_2.
 */
package app.markers2

import N5.i

@N5.h_2
interface TypedProvider<T> : i<T>
