/*
 * Declares an empty interface annotated with TypeMarker, carrying no members.
 */
package app.marker

import app.types.TypeMarker

@TypeMarker
interface EventMarker
