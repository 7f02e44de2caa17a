/*
 * A generic interface with type parameter T and no members; Repository joins it with Loader.
 */
package app.types

interface SheetStateCallback<T>
