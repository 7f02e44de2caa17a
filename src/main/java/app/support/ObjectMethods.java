/*
 * Shared steps of the generated equals/hashCode/toString bodies of the app's value classes.
 */
package app.support;

public final class ObjectMethods {
    private ObjectMethods() {
    }

    // One step of a data-class hash: adds the value's hash to the running hash, then multiplies.
    public static int hashStep(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    // Appends the last field and the closing text, and returns the built string.
    public static String finishToString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
