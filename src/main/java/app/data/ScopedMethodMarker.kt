/*
 * Declares a function-level marker annotation with binary retention that is itself annotated with
 * kotlin.RequiresOptIn.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@RequiresOptIn
annotation class ScopedMethodMarker
