/*
 * A documented annotation for classes and type usages, retained at runtime by default.
 */
package app.types

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class TypeUseRuntimeMarker
