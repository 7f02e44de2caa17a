/*
 * Declares a class marker annotation that may appear several times on one declaration.
 */
package app.data

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@Repeatable
annotation class QualifierRepeatable
