/*
 * Declares a parameterless function marker annotation that is retained in binaries only.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarkerC
