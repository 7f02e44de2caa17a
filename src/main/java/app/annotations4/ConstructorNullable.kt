/*
 * Marks functions and constructors, with binary retention and no runtime visibility.
 */
package app.annotations4

import Y4.F_2

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
@F_2
public annotation class ConstructorNullable
