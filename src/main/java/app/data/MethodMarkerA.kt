/*
 * Declares a function-level marker annotation that is kept in binaries but is not available at
 * runtime.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarkerA
