/*
 * Marker annotation dropped after compilation; its empty target list permits no use site.
 */
package app.annotations

@Retention(AnnotationRetention.SOURCE) // available in sources only
@Target() // applicable to no element
annotation class SourceOnlyMarker
