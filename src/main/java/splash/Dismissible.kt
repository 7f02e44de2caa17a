/*
 * Interface exposing a read-only flag that reports whether something is dismissed.
 */
package splash

interface Dismissible {
    val isDismissed: Boolean
}
