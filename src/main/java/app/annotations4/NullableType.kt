/*
 * Type marker, kept in class files but not visible through reflection.
 */
package app.annotations4

import kotlin.SinceKotlin

@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.2")
public annotation class NullableType
