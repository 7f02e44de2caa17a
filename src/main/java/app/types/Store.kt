/*
 * Declares Store as a member-less subtype of BaseKey.
 */
package app.types

interface Store: BaseKey
