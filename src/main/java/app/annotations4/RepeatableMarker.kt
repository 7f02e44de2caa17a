/*
 * This marker is repeatable and allowed on classes, functions and constructors; it is discarded
 * after compilation.
 */
package app.annotations4

import kotlin.SinceKotlin

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@SinceKotlin("1.2")
public annotation class RepeatableMarker
