/*
 * Marks value parameters; the marker is kept in class files but is not visible through reflection.
 */
package app.annotations4

import Y4.F_2

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
@F_2
public annotation class NullableParameter
