/*
 * A type-use annotation kept in compiled class files but hidden from reflection.
 */
package app.types

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class NullableTypeUse
