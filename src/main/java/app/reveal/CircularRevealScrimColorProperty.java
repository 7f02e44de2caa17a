/*
 * Exposes a widget's circular-reveal scrim color as an Integer-typed android.util.Property named
 * "circularRevealScrimColor". Property-based animation can read and write it through the shared
 * SCRIM_COLOR instance.
 */
package app.reveal;

import android.util.Property;

public final class CircularRevealScrimColorProperty extends Property {
    public static final CircularRevealScrimColorProperty SCRIM_COLOR =
            new CircularRevealScrimColorProperty(Integer.class, "circularRevealScrimColor");

    @Override    // android.util.Property
    public Object get(Object object) {
        return ((CircularRevealWidget) object).getCircularRevealScrimColor();
    }

    @Override    // android.util.Property
    public void set(Object object, Object object2) {
        CircularRevealWidget circularRevealWidget = (CircularRevealWidget) object;
        // A target that is not a CircularRevealWidget, or a value that is not an Integer, fails
        // with ClassCastException. A null value fails when it is unboxed.
        circularRevealWidget.setCircularRevealScrimColor((Integer) object2);
    }

    public CircularRevealScrimColorProperty(Class cls, String str) {
        super(cls, str);
    }
}
