/*
 * Implements Clock by returning System.currentTimeMillis, with a shared INSTANCE that callers can
 * use.
 */
package app.util;

public final class SystemClock2 implements Clock {
  public static final SystemClock2 INSTANCE = new SystemClock2();

  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
