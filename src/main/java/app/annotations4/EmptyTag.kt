/*
 * Because @Target is empty, this marker applies to no declaration in Kotlin source.
 */
package app.annotations4

@Target
@Retention(AnnotationRetention.BINARY)
public annotation class EmptyTag
