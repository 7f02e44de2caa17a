/*
 * Declares an empty interface with two type parameters, tagged with TypeMarker.
 */
package app.util;

import app.annotations.TypeMarker;

@TypeMarker
public interface AutoScroller<T, U> {
  
}
