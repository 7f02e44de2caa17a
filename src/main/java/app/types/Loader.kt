/*
 * A generic interface with type parameter T and no members.
 */
package app.types

interface Loader<T>
