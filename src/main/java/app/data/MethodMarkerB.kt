/*
 * Declares a function-only marker annotation, with binary retention and no parameters.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarkerB
