/*
 * Function-only marker, kept in class files but not visible through reflection.
 */
package app.annotations4

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
public annotation class MethodMarker
