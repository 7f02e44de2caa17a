/*
 * Because @Target is empty, Kotlin source cannot put this marker on any declaration.
 */
package app.annotations4

@Target
@Retention(AnnotationRetention.BINARY)
public annotation class EmptyFlag
