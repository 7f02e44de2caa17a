/*
 * Declares currentTimeMillis, which SystemClock2 answers from System.currentTimeMillis.
 */
package app.util;

import app.annotations.TypeMarker;
import tags.TypeTag;

@TypeMarker
@TypeTag
public interface Clock {
  long currentTimeMillis();
}
