/*
 * Applies to functions only, with binary retention and no runtime visibility.
 */
package app.annotations4

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
public annotation class MethodOnly
