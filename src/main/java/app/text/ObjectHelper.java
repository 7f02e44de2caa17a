/*
 * The app's helpers for building toString texts and resource names.
 */
package app.text;

public final class ObjectHelper {

    // Appends the last field's value and the closing text, and returns the whole text.
    public static String appendAndClose(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    // A name made of the prefix and the number, e.g. "benefit_2".
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }
}
