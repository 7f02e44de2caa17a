/*
 * Marker for type usages that exists only at compile time and is discarded.
 */
package app.annotations

@Retention(AnnotationRetention.SOURCE) 
@Target(AnnotationTarget.TYPE)
annotation class SourceTypeUseMarker
