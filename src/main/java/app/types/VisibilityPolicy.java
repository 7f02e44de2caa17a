/*
 * Two-constant enum, ALWAYS and NEVER, with no fields or behaviour.
 */
package app.types;

public enum VisibilityPolicy {
    ALWAYS,
    NEVER;

    private VisibilityPolicy() {
    }
}
