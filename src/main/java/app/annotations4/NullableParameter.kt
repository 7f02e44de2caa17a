/*
 * Marks value parameters; the marker is kept in class files but is not visible through reflection.
 */
package app.annotations4

import kotlin.SinceKotlin

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.2")
public annotation class NullableParameter
