/*
 * Declares the cache-building and scrim-color accessors that a revealable widget must provide.
 */
package app.reveal;

import com.google.android.material.circularreveal.CircularRevealHelper;

public interface CircularRevealWidget extends CircularRevealHelper.Delegate {
    void buildCircularRevealCache();

    int getCircularRevealScrimColor();

    void setCircularRevealScrimColor(int color);
}
