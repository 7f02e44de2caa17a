/*
 * Declares EventKey as a member-less subtype of BaseKey.
 */
package app.types

interface EventKey : BaseKey
