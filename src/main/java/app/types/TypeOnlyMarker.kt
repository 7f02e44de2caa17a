/*
 * A class-only annotation readable by reflection at runtime; using it requires the FieldMarker
 * opt-in.
 */
package app.types

@FieldMarker
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeOnlyMarker
