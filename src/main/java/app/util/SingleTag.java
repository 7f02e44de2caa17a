package app.util;

import markers.TypeMarker;

@TypeMarker
public interface SingleTag<T> {
  
}
