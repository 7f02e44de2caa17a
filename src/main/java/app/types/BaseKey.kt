/*
 * Member-less supertype of EventKey and Store.
 */
package app.types

interface BaseKey
