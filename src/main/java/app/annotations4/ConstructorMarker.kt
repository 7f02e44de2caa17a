/*
 * Marks functions and constructors, kept in class files but not visible through reflection.
 */
package app.annotations4

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
public annotation class ConstructorMarker
