/*
 * Outlined string helper: the text followed by the number.
 */
package A0;

public final class ObjectHelper {

    public static String format(int value, String text) {
        return text + value;
    }
}
