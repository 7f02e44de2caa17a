/*
 * Marks functions and constructors, with binary retention and no runtime visibility.
 */
package app.annotations4

import kotlin.SinceKotlin

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.7")
public annotation class ConstructorNullable
