/*
 * Declares the cache-building and scrim-color accessors that a revealable widget must provide.
 */
package app.reveal;

public interface CircularRevealWidget extends Revealable {
    void buildCircularRevealCache();

    int getCircularRevealScrimColor();

    void setCircularRevealScrimColor();
}
