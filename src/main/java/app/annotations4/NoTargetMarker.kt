/*
 * Because @Target is empty, Kotlin source cannot place this marker on any declaration.
 */
package app.annotations4

@Target
@Retention(AnnotationRetention.BINARY)
public annotation class NoTargetMarker
