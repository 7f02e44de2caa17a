/*
 * Member-less marker annotation that Clock carries next to TypeMarker.
 */
package tags

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeTag
