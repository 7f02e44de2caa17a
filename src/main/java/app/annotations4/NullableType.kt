/*
 * Type marker, kept in class files but not visible through reflection.
 */
package app.annotations4

import Y4.F_2

@Retention(AnnotationRetention.BINARY)
@F_2
public annotation class NullableType
