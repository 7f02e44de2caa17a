/*
 * Static list of four interpolator names; abstract, so never instantiated.
 */
package app.animation;

public abstract class Interpolators {
   public static final String[] INTERPOLATOR_NAMES = new String[]{"standard", "accelerate", "decelerate", "linear"};
}
