/*
 * An annotation for classes and type usages, with the default runtime retention.
 */
package app.types

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class TypeUseMarker
