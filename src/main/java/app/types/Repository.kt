/*
 * Combines Loader and SheetStateCallback for one type T and adds no members.
 */
package app.types

interface Repository<T>: Loader<T>, SheetStateCallback<T>
