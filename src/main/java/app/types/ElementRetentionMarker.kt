/*
 * An annotation kept in class files but hidden from reflection, with an empty target list.
 */
package app.types

@Retention(AnnotationRetention.BINARY)
@Target()
annotation class ElementRetentionMarker
