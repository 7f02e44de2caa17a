/*
 * Declares another marker annotation for classes only, with binary retention and no members.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarkerB
