package app.util;

import markers.TypeMarker;

@TypeMarker
public interface AutoScroller<T, U> {
  
}
