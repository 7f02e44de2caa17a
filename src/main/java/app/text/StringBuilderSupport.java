/*
 * Ends a generated toString: appends the last field and the closing text, and returns the string.
 */
package app.text;

public final class StringBuilderSupport {
    private StringBuilderSupport() {
    }

    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
