/*
 * Because @Target is empty, Kotlin source cannot apply this marker anywhere.
 */
package app.annotations4

@Target
@Retention(AnnotationRetention.BINARY)
public annotation class EmptyMarker
