package app.util;

import markers.TypeMarker;
import tags.TypeTag;

@TypeMarker
@TypeTag
public interface Clock {
  long currentTimeMillis();
}
