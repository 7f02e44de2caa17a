/*
 * Holds the int constant DEFAULT, which is set to 0 in the static initializer.
 */
package app.util;

import java.util.regex.Pattern;

public abstract class Constants {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
    Pattern.compile("");
  }
}
