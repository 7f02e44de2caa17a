/*
 * This marker is repeatable and allowed on classes, functions and constructors; it is discarded
 * after compilation.
 */
package app.annotations4

import Y4.F_2

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@F_2
public annotation class RepeatableMarker
