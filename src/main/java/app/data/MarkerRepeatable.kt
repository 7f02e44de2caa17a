/*
 * Declares a repeatable class-level marker annotation that is retained in binaries but not at
 * runtime.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@Repeatable
annotation class MarkerRepeatable
